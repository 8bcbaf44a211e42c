/*
 * Forwards the string stored under selectedRegister to a downstream collector, once for each
 * preferences snapshot.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.Preferences
import com.garbenia.scanner.features.account.data.PreferenceKeys.selectedRegister
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedRegisterCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // When the key has not been stored, null is emitted.
        downstream.emit(preferences[selectedRegister])
    }
}
