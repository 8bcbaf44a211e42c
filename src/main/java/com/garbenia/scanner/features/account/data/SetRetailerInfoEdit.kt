/*
 * Makes one DataStore edit transform that writes five retailer fields: id, tax mode, currency
 * symbol, currency code and name.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.MutablePreferences
import com.garbenia.scanner.features.account.data.remote.model.RetailerDto

internal fun SetRetailerInfoEdit(retailerInfo: RetailerDto): suspend (MutablePreferences) -> Unit = {
    prefs: MutablePreferences ->
    prefs[PreferenceKeys.retailerId] = retailerInfo.id
    prefs[PreferenceKeys.isTaxExclusive] = retailerInfo.taxExclusive
    prefs[PreferenceKeys.currencySymbolKey] = retailerInfo.currency.symbol
    prefs[PreferenceKeys.currencyNameKey] = retailerInfo.currency.code
    prefs[PreferenceKeys.retailerName] = retailerInfo.name
}
