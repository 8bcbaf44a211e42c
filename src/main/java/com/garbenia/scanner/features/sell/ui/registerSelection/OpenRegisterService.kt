package com.garbenia.scanner.features.sell.ui.registerSelection

import kotlinx.serialization.Serializable

class OpenRegisterService {

    @Serializable
    internal data class Dto(val time: String) {
        /**
         * An empty companion lets extension functions be declared on Dto.Companion.
         */
        companion object
    }

    @Serializable
    data class OpenRegisterResponse(
        val data: Data,
    ) {
        companion object

        @Serializable
        data class Data(
            val id: String,
        ) {
            companion object
        }
    }

}
