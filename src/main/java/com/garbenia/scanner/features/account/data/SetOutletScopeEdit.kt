/*
 * Makes a DataStore edit transform that stores the given outlet id under the outlet scope key.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun SetOutletScopeEdit(outletId: String): suspend (MutablePreferences) -> Unit = {
    prefs: MutablePreferences -> prefs[PreferenceKeys.outletScope] = outletId
}
