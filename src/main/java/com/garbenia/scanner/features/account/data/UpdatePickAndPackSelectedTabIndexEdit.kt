/*
 * Makes a DataStore edit transform that stores the selected pick-and-pack tab index exactly as it
 * is passed.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun UpdatePickAndPackSelectedTabIndexEdit(selectedTabIndex: Int): suspend (MutablePreferences) -> Unit = {
    prefs: MutablePreferences ->
    prefs[PreferenceKeys.pickAndPackSelectedTabIndex] = selectedTabIndex
}
