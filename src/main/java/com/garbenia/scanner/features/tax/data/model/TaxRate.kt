/*
 * Serializable tax rate with an id, two names and a Double rate.
 */
package com.garbenia.scanner.features.tax.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TaxRate(
    val id: String,
    val name: String,
    val rate: Double,
    val displayName: String
)
