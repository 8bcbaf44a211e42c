/*
 * Makes a DataStore edit transform that saves the tax rate as a string.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.MutablePreferences
import java.math.BigDecimal

internal fun SetTaxRateEdit(rate: BigDecimal?): suspend (MutablePreferences) -> Unit = {
    prefs: MutablePreferences ->
    prefs[PreferenceKeys.taxRate] =
            rate?.toPlainString() ?: "0.0"
}
