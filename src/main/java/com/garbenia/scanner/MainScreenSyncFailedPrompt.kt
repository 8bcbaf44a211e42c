/*
 * Shows a long retry snackbar when the sync-failed prompt is due and acts on its outcome. A
 * dismissal only reports the dismissal, while tapping the action requests a retry and then reports
 * the dismissal.
 */
package com.garbenia.scanner

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

internal suspend fun MainScreenSyncFailedPrompt(
    showSyncFailedPrompt: Boolean,
    snackbarHostState: SnackbarHostState,
    retryMessage: String,
    retryActionLabel: String,
    onSyncFailedPromptDismissed: () -> Unit,
    onSyncRetryRequested: () -> Unit
) {
    if (!showSyncFailedPrompt) {
        return
    }

    // showSnackbar suspends until the snackbar is dismissed or its action is tapped, so the
    // calling coroutine waits here.
    when (snackbarHostState.showSnackbar(
        message = retryMessage,
        actionLabel = retryActionLabel,
        duration = SnackbarDuration.Long
    )) {
        SnackbarResult.Dismissed -> onSyncFailedPromptDismissed()
        SnackbarResult.ActionPerformed -> {
            onSyncRetryRequested()
            onSyncFailedPromptDismissed()
        }
    }
}
