/*
 * Forwards the value stored under currencySymbolKey to a downstream collector, once for each
 * preferences snapshot it receives.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.Preferences
import com.garbenia.scanner.features.account.data.PreferenceKeys.currencySymbolKey
import kotlinx.coroutines.flow.FlowCollector

internal class CurrencyCodeCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {

    override suspend fun emit(preferences: Preferences) {
        // If the key was never written, null is passed on. No default is put in its place.
        downstream.emit(preferences[currencySymbolKey])
    }
}
