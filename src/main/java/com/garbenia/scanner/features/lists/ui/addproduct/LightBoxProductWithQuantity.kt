package com.garbenia.scanner.features.lists.ui.addproduct

import com.mitenex.lightbox.data.domain.EntryType
import inventory.report.ProductDetailsState
import java.math.BigDecimal

/**
 * Quantity is a BigDecimal, so decimal amounts stay exact; hasVariantSelected may be null.
 */
data class LightBoxProductWithQuantity(
    val productState: ProductDetailsState,
    val quantity: BigDecimal,
    val selected: Boolean,
    val hasVariantSelected: VariantSelection?,
    val lookupMethod: EntryType,
)
