/*
 * Reads the tax rate, which is stored as a string, and emits it downstream as a Double for each
 * preferences snapshot.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.Preferences
import com.garbenia.scanner.features.account.data.PreferenceKeys.taxRate
import kotlinx.coroutines.flow.FlowCollector

internal class TaxRateCollector(
    private val downstream: FlowCollector<Double?>
) : FlowCollector<Preferences> {

    override suspend fun emit(preferences: Preferences) {
        // An unset key and text that does not parse both give null. For example, "0.15" becomes
        // 0.15 and "abc" becomes null.
        downstream.emit(preferences[taxRate]?.toDoubleOrNull())
    }
}
