/*
 * Forwards the value stored under currencyNameKey to a downstream collector, once for each
 * preferences snapshot it receives.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.Preferences
import com.garbenia.scanner.features.account.data.PreferenceKeys.currencyNameKey
import kotlinx.coroutines.flow.FlowCollector

internal class CurrencySymbolCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {

    override suspend fun emit(preferences: Preferences) {
        // If the key was never written, null is emitted. No fallback value is used.
        downstream.emit(preferences[currencyNameKey])
    }
}
