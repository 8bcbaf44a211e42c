/*
 * Defines the payloads for opening a register: a request carrying a time string, and a response
 * whose nested data holds an id. Each type is bound to its own custom serializer.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection

import kotlinx.serialization.Serializable

class OpenRegisterService {

    @Serializable(with = OpenRegisterDtoSerializer::class)
    internal data class Dto(val time: String) {
        companion object
    }

    @Serializable(with = OpenRegisterResponseSerializer::class)
    data class OpenRegisterResponse(
        val data: Data,
    ) {
        companion object

        /**
         * The id sits one level down, under data, rather than on the response itself.
         */
        @Serializable(with = OpenRegisterResponseDataSerializer::class)
        data class Data(
            val id: String,
        ) {
            companion object
        }
    }

}
