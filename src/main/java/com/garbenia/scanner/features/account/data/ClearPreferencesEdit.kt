/*
 * Makes a DataStore edit transform that removes every stored preference at once.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.MutablePreferences

internal val ClearPreferencesEdit: suspend (MutablePreferences) -> Unit = {
    prefs: MutablePreferences -> prefs.clear()
}
