/*
 * Forwards the string stored under outletScope to a downstream collector, once for each
 * preferences snapshot.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.Preferences
import com.garbenia.scanner.features.account.data.PreferenceKeys.outletScope
import kotlinx.coroutines.flow.FlowCollector

internal class OutletScopeCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {

    override suspend fun emit(preferences: Preferences) {
        // An unset key is emitted as null.
        downstream.emit(preferences[outletScope])
    }
}
