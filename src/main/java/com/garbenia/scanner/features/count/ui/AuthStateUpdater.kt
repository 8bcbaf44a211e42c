/*
 * Replaces the whole uiState value with the given auth state.
 */
package com.garbenia.scanner.features.count.ui

import kotlinx.coroutines.flow.update

internal fun ConsignmentsViewModel.publishAuthState(state: AuthState) {
    uiState.update { state }
}
