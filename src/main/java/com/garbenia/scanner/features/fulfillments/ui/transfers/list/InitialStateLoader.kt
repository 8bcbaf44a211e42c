/*
 * Builds the starting state of the create-transfer form. It reads the source outlets from the
 * whole outlet database and the destination outlets from the authorised outlets, converting each
 * list with the view model's toLineItems. It then writes everything into mutableState in a single
 * update.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.list

import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.StringInput
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

/**
 * Initial state loader to load source & destination outlets into state
 */
internal class InitialStateLoader(
    private val viewModel: CreateStockTransferFromListViewModel
) {
    /**
     * Fills the outlet options, preselects the stored outlet as destination and sets the default
     * reference.
     */
    suspend fun load() {
        val sourceOutlets = viewModel.toLineItems(viewModel.outletsRepository.getAllOutletsFromDB())
        val destOutlets = viewModel.toLineItems(
            viewModel.outletsRepository
                .getAuthorisedOutlets()
        )
        // firstOrNull takes the first stored outlet id and stops collecting. If the flow completes
        // without emitting, it yields null and no destination is preselected.
        val userLocation = viewModel.userPreferencesRepository.selectedOutletIdFlow().firstOrNull()
        // Any earlier source selection is reset to null here. An empty localeTag starts the
        // reference with a REQUIRED error.
        viewModel.mutableState.update { current ->
            current.copy(
                destinationOutletsInput = current.destinationOutletsInput.copy(
                    options = destOutlets,
                    selectedItem = userLocation
                ),
                sourceOutletsInput = current.sourceOutletsInput.copy(
                    options = sourceOutlets,
                    selectedItem = null
                ),
                reference = StringInput(
                    inputValue = viewModel.localeTag,
                    error = if (viewModel.localeTag.isEmpty()) FieldError.REQUIRED else null
                )
            )
        }
    }
}
