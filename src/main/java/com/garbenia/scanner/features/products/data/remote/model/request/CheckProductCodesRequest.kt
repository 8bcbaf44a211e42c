package com.garbenia.scanner.features.products.data.remote.model.request

import kotlinx.serialization.Serializable

/**
 * Serializable body; productId may be null and an empty code list is accepted.
 */
@Serializable
data class CheckProductCodesRequest(
    val productCodes: List<String>,
    val productId: String?
)
