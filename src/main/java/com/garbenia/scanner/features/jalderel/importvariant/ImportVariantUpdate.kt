/*
 * Runs one of two edits on JaldeRelImportVariantViewModel as a no-argument callback. Kind 0 calls
 * generateSkus and then sets the MutableState passed as data to null. Any other kind treats data
 * as an ImportVariantItem and adds an unselected SkuRow to the rows stored under its id.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import androidx.compose.runtime.MutableState
import kotlinx.collections.immutable.toImmutableList
import sku.SkuRow

class ImportVariantUpdate(
    val viewModel: JaldeRelImportVariantViewModel,
    val data: Any,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.generateSkus()
                (data as MutableState<Any?>).value = null
            }

            else -> {
                val id = (data as ImportVariantItem).id
                val skuRows = viewModel.skuRows
                // When the id has no rows, the list starts from defaultSkuRows. The new index is
                // one past the highest index, not the row count: rows with indexes 0, 1 and 4 gain
                // a row with index 5.
                val rows = (skuRows[id] ?: viewModel.defaultSkuRows).toMutableList()
                // Throws NoSuchElementException when there are no rows
                val highestIndex = rows.maxOf { it.index }
                rows.add(SkuRow(index = highestIndex + 1, selected = false))
                // The map entry is replaced with an immutable copy, and the list read from the map
                // is never changed in place.
                skuRows[id] = rows.toImmutableList()
            }
        }
    }
}
