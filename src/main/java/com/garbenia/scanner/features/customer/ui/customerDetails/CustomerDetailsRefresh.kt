package com.garbenia.scanner.features.customer.ui.customerDetails

/**
 * Passed by reference into DetailsContext so the sales history screen can refresh the session.
 */
internal suspend fun CustomerDetailsViewModel.refreshUserSession() {
    userService.refresh()
}
