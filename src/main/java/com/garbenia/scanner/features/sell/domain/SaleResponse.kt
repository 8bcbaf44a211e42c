package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding expects the sale nested under the registerSale key, not at top level.
 */
@Serializable
data class SaleResponse(
    @SerialName("register_sale") val registerSale: SubmittableSale
)
