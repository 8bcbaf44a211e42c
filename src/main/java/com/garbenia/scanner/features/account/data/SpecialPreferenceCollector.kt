/*
 * Forwards the string stored under fulfillmentsSelectedOutlet to a downstream collector, once for
 * each preferences snapshot.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.Preferences
import com.garbenia.scanner.features.account.data.PreferenceKeys.fulfillmentsSelectedOutlet
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialPreferenceCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // When the key is unset, null is emitted downstream.
        downstream.emit(preferences[fulfillmentsSelectedOutlet])
    }
}
