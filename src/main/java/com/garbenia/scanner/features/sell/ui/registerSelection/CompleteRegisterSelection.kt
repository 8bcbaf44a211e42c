/*
 * Completes register selection using the user's permissions and the view model's current
 * selection. It either stores the chosen register and outlet in user preferences and calls
 * onComplete, or only sets the loading flag.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection

import com.garbenia.scanner.features.account.data.AccountRepository
import kotlinx.coroutines.flow.first

internal class CompleteRegisterSelection(
    private val viewModel: RegisterSelectionViewModel,
    private val onComplete: () -> Unit
) {
    suspend fun complete() {
        val permissions = viewModel.accountRepository.userFlow.first().permissions
        // Throws when nothing is selected, so this must only run once a selection has been
        // resolved.
        val selection: Selection = viewModel.selection.value
            ?: error("It is not possible to click on done and thereby complete register selection unless a register is selected.")
        // Only a closed register, with a user who holds REGISTER_OPEN_CLOSE, reaches the else
        // branch; every other case saves and finishes.
        if (selection.isOpen
            || permissions.contains(AccountRepository.Permission.REGISTER_OPEN_CLOSE.value).not()
        ) {
            viewModel.userPreferencesRepository
                .setSelectedRegister(selection.outletRegister.registerId)
            viewModel.userPreferencesRepository
                .setSelectedSellingOutletId(selection.outletRegister.outletId)
            onComplete()
        } else {
            viewModel.isLoading.value = true
        }
    }
}
