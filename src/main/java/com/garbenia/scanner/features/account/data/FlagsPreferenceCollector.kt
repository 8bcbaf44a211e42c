/*
 * Turns each preferences snapshot into a UserPreferences built from four boolean flags and passes
 * it downstream. Every snapshot therefore yields exactly one non-null value.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.Preferences
import com.garbenia.scanner.features.account.data.PreferenceKeys.feedbackDismissed
import com.garbenia.scanner.features.account.data.PreferenceKeys.searchFeedbackDismissed
import com.garbenia.scanner.features.account.data.PreferenceKeys.inventoryCountOpened
import com.garbenia.scanner.features.account.data.PreferenceKeys.transfersOpened
import kotlinx.coroutines.flow.FlowCollector

internal class FlagsPreferenceCollector(
    private val downstream: FlowCollector<UserPreferences>
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // The arguments are positional, so their order must match the UserPreferences constructor.
        // Any flag that was never written reads as false, so an empty store emits all four flags
        // as false.
        downstream.emit(
            UserPreferences(
                preferences[feedbackDismissed] ?: false,
                preferences[searchFeedbackDismissed] ?: false,
                preferences[inventoryCountOpened] ?: false,
                preferences[transfersOpened] ?: false
            )
        )
    }
}
