package com.garbenia.scanner.features.jalderel.importvariant

import java.math.BigDecimal

/** The summary of a catalog product being imported: its name, variants (with their images) and prices. */
data class ImportVariantUiState(
    val productName: String,
    val variants: List<Variant>,
    val supplyPrice: BigDecimal?,
    val retailPrice: BigDecimal?,
) {
    /** One variant's image; null when it has none. */
    data class Variant(val imageUrl: String?)
}
