/*
 * Loads the outlet list into the view model: it drops deleted outlets, preselects the first
 * remaining one and appends an unselected select-all entry.
 */
package com.garbenia.scanner.features.outlets.ui

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

class OutletSelectViewModelLoader(private val viewModel: OutletSelectViewModel) {
    suspend fun load() {
        viewModel.outletItems.update {
            // The repository call runs inside update's lambda, which can run again if the state
            // changes at the same time, so the fetch and the id write below may repeat.
            val outlets = viewModel.outletsRepository.getAuthorisedOutlets()
            outlets.filter { !it.isDeleted }
                .mapIndexed { i, outlet ->
                    when (i) {
                        // The first outlet is preselected
                        0 -> {
                            // With no outlets left after filtering, currentOutletId stays
                            // unchanged and the list holds only the select-all entry.
                            viewModel.currentOutletId = outlet.id
                            IndividualOutlet(outlet, true)
                        }

                        else -> IndividualOutlet(outlet, false)
                    }
                }.plus(SelectAll(false))
                .toImmutableList()
        }
    }
}
