/*
 * Forwards the stored pickAndPackSelectedTabIndex to a downstream Int collector, once for each
 * preferences snapshot.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.Preferences
import com.garbenia.scanner.features.account.data.PreferenceKeys.pickAndPackSelectedTabIndex
import kotlinx.coroutines.flow.FlowCollector

internal class IntegerPreferenceCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // Uses 0 when the key is unset, which keeps the downstream type non-null.
        downstream.emit(preferences[pickAndPackSelectedTabIndex] ?: 0)
    }
}
