package com.garbenia.scanner.features.receive.ui

import java.math.BigDecimal
import java.util.Date

/** A product row of a receiving screen: its names and codes, images, and the counts received, expected and before. */
data class ReceiveProductUi(
    val id: String,
    val name: String,
    val variantName: String,
    val sku: String,
    val key: String,
    val count: BigDecimal,
    val expectedCount: BigDecimal,
    val previousCount: BigDecimal,
    val thumbnailUrl: String?,
    val imageUrl: String?,
    val barcodes: List<String>,
    val supplierCode: String?,
    val isComposite: Boolean,
    val addedAt: Date,
)
