/*
 * Makes a DataStore edit transform that stores the inventory-count-opened flag, true or false as
 * given.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun UpdateHasOpenedInventoryCountEdit(dismissed: Boolean): suspend (MutablePreferences) -> Unit = {
    prefs: MutablePreferences -> prefs[PreferenceKeys.inventoryCountOpened] = dismissed
}
