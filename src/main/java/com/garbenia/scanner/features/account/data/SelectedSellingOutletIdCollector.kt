/*
 * Forwards the string stored under selectedSellingOutlet to a downstream collector, once for each
 * preferences snapshot.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.Preferences
import com.garbenia.scanner.features.account.data.PreferenceKeys.selectedSellingOutlet
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedSellingOutletIdCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // When the key is unset, null goes downstream. No default is applied.
        downstream.emit(preferences[selectedSellingOutlet])
    }
}
