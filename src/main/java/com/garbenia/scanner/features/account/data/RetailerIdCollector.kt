/*
 * Forwards the stored retailerId string, or null when it is unset, to a downstream collector for
 * each preferences snapshot.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.Preferences
import com.garbenia.scanner.features.account.data.PreferenceKeys.retailerId
import kotlinx.coroutines.flow.FlowCollector

internal class RetailerIdCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        downstream.emit(preferences[retailerId])
    }
}
