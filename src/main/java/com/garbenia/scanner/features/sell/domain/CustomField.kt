package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.Serializable

@Serializable
data class CustomField(
    val name: String,
    val fieldValue: FieldValue
) {

    /**
     * Sealed and serializable, so subclasses are encoded with a type discriminator.
     */
    @Serializable
    sealed class FieldValue
}
