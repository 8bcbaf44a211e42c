/*
 * Syncs outlets and suppliers, then reads them from their repositories and publishes a new
 * FormState. If any read fails, it publishes CreateOptionDismiss instead and logs the exception.
 * The sync runs first so the reads see synced data. An exception from the sync is outside the try
 * block, so it propagates to the caller.
 */
package com.garbenia.scanner.features.receive.ui.create

import com.garbenia.scanner.core.shared.util.logException
import com.garbenia.scanner.core.syncer.SyncEntity
import kotlinx.coroutines.flow.firstOrNull
import com.garbenia.scanner.features.account.data.getPreferenceFlow

/**
 * Loads suppliers and outlets for the create-order form.
 */
internal class InitialDataLoader(private val viewModel: CreateReceiveInventoryViewModel) {
    suspend fun load() {
        viewModel.syncManager.sync(
            *arrayOf(
                SyncEntity.OUTLETS,
                SyncEntity.SUPPLIERS
            )
        )

        try {
            val suppliers = viewModel.suppliersRepository.getSuppliers()
            var outlets = viewModel.outletsRepository.getAuthorisedOutlets()

            // Takes only the first preference value. When it is set, the outlets are narrowed to
            // the matching id: a preference "a" leaves only outlet "a", or no outlets if none
            // matches.
            val defaultOutletString = viewModel.userPreferencesRepository.getPreferenceFlow().firstOrNull()
            if (!defaultOutletString.isNullOrEmpty()) {
                outlets = outlets.filter { outlet ->
                    defaultOutletString == outlet.id
                }
            }
            viewModel.uiState.value = FormState(
                suppliers = suppliers,
                outlets = outlets
            )
        } catch (e: Exception) {
            viewModel.uiState.value = CreateOptionDismiss.INSTANCE
            logException(viewModel.scopeHelper.value, e)
        }
    }
}
