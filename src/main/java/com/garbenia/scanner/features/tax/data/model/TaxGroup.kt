/*
 * Serializable tax group holding its TaxRate list, a default flag and display name.
 */
package com.garbenia.scanner.features.tax.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TaxGroup(
    val id: String,
    val name: String,
    val rates: List<TaxRate>,
    val isDefault: Boolean,
    val displayName: String
)
