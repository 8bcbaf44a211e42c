package com.garbenia.scanner.features.jalderel.catalog

import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams

/** The catalog import screen's view model under the name compiled screen bodies use. */
typealias CatalogViewModel = JaldeRelImportViewModel

/** The catalog import's save action (kind 0, its app bar action): saves, then hands the added product to onSaved. */
class CatalogCallback(
    private val viewModel: CatalogViewModel,
    private val onSaved: Function1<*, *>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        viewModel.onSaveRequested(onSaved as (AddProductResultParams) -> Unit)
    }
}
