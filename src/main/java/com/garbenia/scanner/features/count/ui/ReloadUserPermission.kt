/*
 * Asks the account repository to refresh the locally stored user.
 */
package com.garbenia.scanner.features.count.ui

internal suspend fun ConsignmentsViewModel.reloadUserPermission() {
    accountRepository.updateLocalUser()
}
