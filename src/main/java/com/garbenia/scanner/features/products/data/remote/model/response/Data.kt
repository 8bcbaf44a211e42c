package com.garbenia.scanner.features.products.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * unavailableCodes is required, so an absent list fails decoding rather than becoming empty.
 */
@Serializable
data class Data(
    val unavailableCodes: List<ProductCode>
)
