/*
 * Stores a new variant selection in the family state and rebuilds the per-variant SKU and price
 * maps to match it.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

internal fun JaldeRelImportVariantViewModel.updateSelectedVariantStates(selectedIds: List<String>) {
    familyStateFlow.update { state -> state.copy(selectedVariantIds = selectedIds) }
    // Filter out unselected ones
    val selectedVariants = familyStateFlow.value.variants.filter { selectedIds.contains(it.variantId) }

    // Reset and initialize map for selected variants
    skuCodesByFamilyId.clear()
    // Each selected variant starts from its own product codes, or from defaultSkuCodes when it has
    // none; the clear above discards earlier SKU edits, even for variants that stay selected.
    val newSkuMap = selectedVariants.associate { item ->
        item.variantId to
            if (item.productCodes.isNotEmpty()) item.productCodes.toImmutableList()
            else this.defaultSkuCodes.toImmutableList()
    }
    skuCodesByFamilyId.putAll(newSkuMap)
    // Clean prices map
    val filteredPrices = pricesByVariantId.filterKeys { selectedIds.contains(it) }
    pricesByVariantId.clear()
    pricesByVariantId.putAll(filteredPrices)
}
