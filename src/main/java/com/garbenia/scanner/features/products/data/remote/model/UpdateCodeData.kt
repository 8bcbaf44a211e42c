/*
 * Serializable payload of three required strings: codeId, code and type.
 */
package com.garbenia.scanner.features.products.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateCodeData(
    val codeId: String,
    val code: String,
    val type: String,
)
