/*
 * Carries retailer data decoded with a nested Currency; the tax_exclusive key maps to
 * taxExclusive.
 */
package com.garbenia.scanner.features.account.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RetailerDto(
    val currency: Currency,
    val id: String,
    val name: String,
    @SerialName("tax_exclusive") val taxExclusive: Boolean
)
