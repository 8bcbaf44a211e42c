package com.garbenia.scanner.features.count.ui.create

import com.garbenia.scanner.core.shared.util.logException
import com.garbenia.scanner.core.syncer.SyncEntity
import kotlinx.coroutines.flow.firstOrNull

private class OutletsLoader(private val viewModel: CreateConsignmentViewModel) {
    suspend operator fun invoke() {
        // Start loading outlets from server
        viewModel.syncManager.requestSync(syncEntities = syncRequest)
        try {
            // Load the authorised outlets
            val authorisedOutlets = viewModel.outletsRepository.getAuthorisedOutlets()
            // Filter outlets on stored currently active outlet
            val activeOutletName = viewModel.userPreferencesRepository.outletNameFlow().firstOrNull()?.takeIf(
                String::isNotEmpty
            )
            // Matching prefers an exact name match; only if none exists is an outlet kept when its
            // name appears anywhere within the stored active outlet name.
            val availableOutlets = if (activeOutletName != null) {
                // Only keep the authorised outlets matching the active outlet
                authorisedOutlets.filter { it.name == activeOutletName }.ifEmpty {
                    authorisedOutlets.filter { activeOutletName.contains(it.name) }
                }
            } else {
                authorisedOutlets
            }

            viewModel.loadStateFlow.value = Loaded
            // Map outlets to outlet options
            val outletsInput = viewModel.toOutletOptions(availableOutlets)
            // If no outlet is left, first() below throws and the catch replaces Loaded with
            // Alert.Error.
            viewModel.formStateFlow.value = CreateConsignmentFormState.DEFAULT.copy(outletsInput = outletsInput)

            // Auto select the first outlet
            viewModel.selectOutlet(outletsInput.options.first().value)

            viewModel.updateOutletName()
        } catch (e: Exception) {
            // Error loading outlets
            viewModel.loadStateFlow.value = Alert.Error
            // Any failure in loading, filtering or selecting ends here, so the screen never stays
            // in a loading state.
            viewModel.lazyScope.value.logException(throwable = e)
        }
    }

    companion object {
        private val syncRequest = arrayOf(SyncEntity.OUTLETS)
    }
}
