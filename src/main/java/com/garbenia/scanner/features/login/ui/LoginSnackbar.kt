/*
 * Shows a login message in a snackbar, suspending until it is dismissed.
 */
package com.garbenia.scanner.features.login.ui

import androidx.compose.material3.SnackbarHostState

internal suspend fun showLoginSnackbar(
    snackbarHostState: SnackbarHostState,
    snackbarMessage: String,
) {
    snackbarHostState.showSnackbar(snackbarMessage)
}
