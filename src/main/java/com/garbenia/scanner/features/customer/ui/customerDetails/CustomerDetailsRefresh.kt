package com.garbenia.scanner.features.customer.ui.customerDetails

/**
 * Passed by reference into DetailsContext so the sales history screen can reload the user's permissions.
 */
internal suspend fun CustomerDetailsViewModel.refreshUserSession() {
    accountRepository.observeUserPermissions()
}
