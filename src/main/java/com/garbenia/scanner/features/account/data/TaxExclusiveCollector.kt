/*
 * Forwards the stored isTaxExclusive flag to a downstream collector, once for each preferences
 * snapshot.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.Preferences
import com.garbenia.scanner.features.account.data.PreferenceKeys.isTaxExclusive
import kotlinx.coroutines.flow.FlowCollector

internal class TaxExclusiveCollector(
    private val downstream: FlowCollector<Boolean?>
) : FlowCollector<Preferences> {

    override suspend fun emit(preferences: Preferences) {
        // Kept nullable, so downstream can tell a flag that was never written from a stored false.
        downstream.emit(preferences[isTaxExclusive])
    }
}
