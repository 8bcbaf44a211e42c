/*
 * Wraps a view-model step as a no-argument callback: kind 0 requests an import and calls onDone
 * only through its success callback; any other kind resets importStateFlow to CatalogImportIdle,
 * then calls onDone.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import com.garbenia.scanner.features.jalderel.catalog.CatalogImportIdle
import kotlinx.coroutines.flow.update

class ImportVariantAction(
    val kind: Int,
    val viewModel: JaldeRelImportVariantViewModel,
    val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> viewModel.onImportRequested(onSuccess = { onDone() })

            1 -> {
                viewModel.importStateFlow.update { CatalogImportIdle }
                onDone()
            }

            else -> {
                viewModel.importStateFlow.update { CatalogImportIdle }
                onDone()
            }
        }
    }
}
