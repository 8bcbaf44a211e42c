/*
 * Makes a DataStore edit transform that stores the chosen fulfillment outlet id, replacing any
 * earlier value.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun SetSelectedFulfillmentOutletIdEdit(outletId: String): suspend (MutablePreferences) -> Unit = {
    prefs: MutablePreferences ->
    prefs[PreferenceKeys.fulfillmentsSelectedOutlet] = outletId
}
