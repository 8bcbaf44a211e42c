/*
 * Payload for removing a code, which names the code only by its codeId.
 */
package com.garbenia.scanner.features.products.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class RemoveCodeData(
    val codeId: String
)
