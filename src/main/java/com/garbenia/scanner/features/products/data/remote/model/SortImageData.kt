/*
 * Serializable payload pairing a required image id with an integer index.
 */
package com.garbenia.scanner.features.products.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SortImageData(
    val imageId: String,
    val index: Int,
)
