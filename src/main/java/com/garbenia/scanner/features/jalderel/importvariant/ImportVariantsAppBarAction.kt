/*
 * Draws the app bar import button. It is enabled only when there are items, importing is allowed
 * and at least one variant is ticked. Its click runs an ImportSelectionHandler built from the same
 * view model, selection map and callback.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.res.stringResource
import buttons.ActionButton
import com.garbenia.scanner.R

internal class ImportVariantsAppBarAction(
    private val selectedCount: Int,
    private val viewModel: JaldeRelImportVariantViewModel,
    private val selectionState: SnapshotStateMap<String, Boolean>,
    private val onImport: () -> Unit,
    private val hasItems: State<Boolean>,
    private val canImport: State<Boolean>
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val importLabel = stringResource(R.string.import_variants_import)
        val importEnabled = hasItems.value && canImport.value && selectedCount > 0
        // The handler is rebuilt only when one of these keys changes. It reads the map at click
        // time, so selection changes need no new handler.
        val importAction = remember(
            viewModel,
            selectionState,
            onImport
        ) {
            ImportSelectionHandler(viewModel, selectionState, onImport)
        }
        ActionButton(onClick = importAction, label = importLabel, enabled = importEnabled)
    }
}
