package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Any flag never written reads as false, so an empty store yields an all-false UserPreferences.
 */
internal class FlagsPreferenceCollector(
    private val downstream: FlowCollector<UserPreferences>
) : FlowCollector<Preferences> {
    /**
     * A fresh UserPreferences is emitted for every snapshot, even when none of these four flags
     * changed.
     */
    override suspend fun emit(preferences: Preferences) {
        downstream.emit(
            UserPreferences(
                hasDismissedListFeedback = preferences[feedbackDismissed] ?: false,
                hasDismissedSearchFeedback = preferences[searchFeedbackDismissed] ?: false,
                hasLaunchedCount = preferences[inventoryCountOpened] ?: false,
                hasLaunchedTransfers = preferences[transfersOpened] ?: false
            )
        )
    }
}
