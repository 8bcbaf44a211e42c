/*
 * Makes a DataStore edit transform that stores the transfers-opened flag, true or false as given.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun UpdateHasOpenedTransfersEdit(dismissed: Boolean): suspend (MutablePreferences) -> Unit = {
    prefs: MutablePreferences -> prefs[PreferenceKeys.transfersOpened] = dismissed
}
