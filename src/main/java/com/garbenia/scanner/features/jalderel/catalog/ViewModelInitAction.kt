/*
 * Sets up the import screen from its navigation parameters. It starts the catalog import when an
 * id is present, seeds the image variants and fills in a non-empty product name.
 */
package com.garbenia.scanner.features.jalderel.catalog

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ViewModelInitAction(private val viewModel: JaldeRelImportViewModel) {

    suspend fun invoke() {
        viewModel.addProductParams.lspcId?.let { lspcId ->
            viewModel.viewModelScope.launch {
                ImportProductLaunch(viewModel, lspcId).invoke()
            }
        }
        if (viewModel.addProductParams.imageUrls.isNotEmpty()) {
            val imageUrls = viewModel.addProductParams.imageUrls
            viewModel.variantsFlow.update { imageUrls.toImmutableList() }
        }
        viewModel.addProductParams.name?.takeIf { it.isNotEmpty() }?.let { viewModel.updateProductName(it) }
    }
}
