/*
 * Click callbacks that read a shared map from variant id to tick flag. One stores the ticked ids
 * in the view model and then runs the import callback; the other hands on the ticked variants.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.collections.immutable.ImmutableList

internal class ImportSelectionHandler(
    private val viewModel: JaldeRelImportVariantViewModel,
    private val selectionState: SnapshotStateMap<String, Boolean>,
    private val onImport: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val selected = selectionState.filterValues { it }.keys.toList()
        // The view model holds the current selection before onImport is called.
        viewModel.updateSelectedVariantStates(selected)
        onImport()
    }
}

// Hands the variants that are currently ticked in the selection map to the callback.
internal class AddImportedVariantsHandler(
    private val onConfirm: (List<B2bVariant>) -> Unit,
    private val variants: ImmutableList<B2bVariant>,
    private val selectionState: SnapshotStateMap<String, Boolean>
) : () -> Unit {
    override fun invoke() {
        // Ids missing from the map count as unticked, and the result keeps the order of variants.
        val selected = variants.filter { selectionState[it.variantId] == true }
        onConfirm(selected)
    }
}
