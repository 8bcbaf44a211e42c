/*
 * Makes a DataStore edit transform that stores the chosen register id, replacing any earlier
 * value.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun SetSelectedRegisterEdit(registerId: String): suspend (MutablePreferences) -> Unit = {
    prefs: MutablePreferences -> prefs[PreferenceKeys.selectedRegister] = registerId
}
