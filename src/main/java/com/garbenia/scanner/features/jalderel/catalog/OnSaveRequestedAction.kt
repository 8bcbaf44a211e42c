/*
 * Saves the imported product by passing the id and the success callback to the view model's import
 * call.
 */
package com.garbenia.scanner.features.jalderel.catalog

import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams

internal class OnSaveRequestedAction(
    private val viewModel: JaldeRelImportViewModel,
    private val lspcId: String,
    private val onSaveSuccess: (AddProductResultParams) -> Unit,
) {

    suspend fun invoke() {
        viewModel.lspcImportProduct(lspcId, onSaveSuccess)
    }
}
