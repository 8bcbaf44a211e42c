/*
 * Serializable payload holding a single required image id string.
 */
package com.garbenia.scanner.features.products.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class RemoveImageData(
    val imageId: String,
)
