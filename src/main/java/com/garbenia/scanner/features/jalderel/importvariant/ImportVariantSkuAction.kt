/*
 * Routes one untyped callback value to one of four edits on a single variant, chosen by kind when
 * the object is built. Pricing changes and plain SKUs go to view-model methods along with the
 * variant's id. Removal and replacement rewrite the view model's per-variant SKU list directly,
 * starting from defaultSkus when the variant has no entry yet.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import jalderel.form.PricingInput
import kotlinx.collections.immutable.toImmutableList
import skus.Sku

/**
 * Callback bound to one variant; [kind] selects the action:
 * 0 updates pricing, 1 removes a SKU, 2 replaces a SKU, anything else hands the SKU to the view model.
 */
class ImportVariantSkuAction(
    @JvmField val viewModel: JaldeRelImportVariantViewModel,
    @JvmField val variant: ImportVariantItem,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The value must match the type kind expects, or the cast throws
                // ClassCastException.
                val pricing = value as PricingInput
                viewModel.updatePricing(pricing, variant.id)
            }
            1 -> {
                val skuCode = value as Sku
                // Copies the variant's list, or defaultSkus when it has none, so the first edit
                // gives the variant its own list and leaves defaultSkus unchanged.
                val skus = (viewModel.skusByVariant[variant.id] ?: viewModel.defaultSkus).toMutableList()
                // Removes only the first equal element; an absent SKU leaves the list as it was.
                skus.remove(skuCode)
                viewModel.skusByVariant[variant.id] = skus.toImmutableList()
            }
            2 -> {
                val updatedSku = value as Sku
                val skus = (viewModel.skusByVariant[variant.id] ?: viewModel.defaultSkus).toMutableList()
                // Matched by id rather than by equality, so the replacement may differ in other
                // fields.
                val index = skus.indexOfFirst { it.id == updatedSku.id }
                skus[index] = updatedSku
                viewModel.skusByVariant[variant.id] = skus.toImmutableList()
            }
            else -> {
                val sku = value as Sku
                viewModel.handleSku(sku, variant.id)
            }
        }
    }
}
