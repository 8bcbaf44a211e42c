/*
 * Applies edits to the import view model's pricing and SKU list, with `kind` choosing the
 * operation. Kind 0 launches a pricing update. Kind 1 validates an edited code: an empty code and
 * a code repeated in the list are flagged locally, and only a unique, non-empty code goes to the
 * availability check. Kind 2 replaces an entry by id, and any other kind removes the entry.
 */
package com.garbenia.scanner.features.jalderel.catalog

import androidx.lifecycle.viewModelScope
import jalderel.form.PricingInput
import com.garbenia.scanner.core.shared.util.DuplicateFieldError
import com.garbenia.scanner.core.shared.util.EmptyFieldError
import kotlinx.coroutines.launch
import skucode.SkuCode

class CatalogItemUpdater(
    val viewModel: JaldeRelImportViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val pricing = p1 as PricingInput
                viewModel.viewModelScope.launch {
                    viewModel.applyPricing(pricing)
                }
            }
            1 -> {
                val skuCode = p1 as SkuCode
                val skuCodes = viewModel.skuCodes
                val updated = skuCodes.toMutableList()
                if (skuCode.code.isNotEmpty()) {
                    // The edited entry is in the list, so the count includes it, and only a count
                    // above 1 means another entry has the same code. With codes A, A and B,
                    // editing either A gives a count of 2.
                    val sameCode = skuCodes.filter { it.code == skuCode.code }
                    if (sameCode.size > 1) {
                        // Another SKU already uses this code
                        val index = updated.indexOf(skuCode)
                        updated.removeAt(index)
                        updated.add(index, skuCode.copy(error = DuplicateFieldError))
                        // Clearing and refilling `skuCodes` rewrites the whole shared list in
                        // place, keeping the flagged entry at its old position.
                        skuCodes.clear()
                        skuCodes.addAll(updated)
                    } else {
                        viewModel.viewModelScope.launch {
                            // The check gets the list snapshot and the edited SKU, which still has
                            // no local error set.
                            viewModel.checkProductCodesAvailability(updated, skuCode)
                        }
                    }
                } else {
                    val index = updated.indexOf(skuCode)
                    updated.removeAt(index)
                    updated.add(index, skuCode.copy(error = EmptyFieldError))
                    skuCodes.clear()
                    skuCodes.addAll(updated)
                }
            }
            2 -> {
                val sku = p1 as SkuCode
                val skuCodes = viewModel.skuCodes
                // Matching by id rather than equality lets an edited copy replace its stale entry
                // at the same index. An unknown id is ignored.
                val index = skuCodes.indexOfFirst { it.id == sku.id }
                if (index != -1) {
                    skuCodes.removeAt(index)
                    skuCodes.add(index, sku)
                }
            }
            else -> {
                val sku = p1 as SkuCode
                // `remove` matches by equality and removes only the first equal entry.
                viewModel.skuCodes.remove(sku)
            }
        }
    }
}
