/*
 * Makes a DataStore edit transform that stores the chosen selling outlet id, replacing any earlier
 * value.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun SetSelectedSellingOutletIdEdit(outletId: String): suspend (MutablePreferences) -> Unit = {
    prefs: MutablePreferences ->
    prefs[PreferenceKeys.selectedSellingOutlet] = outletId
}
