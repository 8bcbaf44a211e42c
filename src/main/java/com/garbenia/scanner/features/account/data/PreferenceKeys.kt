/*
 * Declares the typed keys under which a Preferences DataStore holds outlet and register choices,
 * the retailer's currency, name, id and tax settings, dismissed-feedback and opened flags, and a
 * selected tab index. Each key pairs a string name with a value type, so reads and writes must use
 * that type, and renaming a string leaves values saved under the old name unread.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PreferenceKeys {
    val outletScope = stringPreferencesKey("outlet_scope")
    val selectedRegister = stringPreferencesKey("selected_register")
    val selectedSellingOutlet = stringPreferencesKey("selected_selling_outlet")
    val currencySymbolKey = stringPreferencesKey("currency_symbol")
    val currencyNameKey = stringPreferencesKey("currency_name")
    val retailerName = stringPreferencesKey("retailer_name")
    val taxRate = stringPreferencesKey("tax_rate")
    val isTaxExclusive = booleanPreferencesKey("is_tax_exclusive")
    val retailerId = stringPreferencesKey("retailer_id")
    val feedbackDismissed = booleanPreferencesKey("feedback_dismissed")
    val searchFeedbackDismissed = booleanPreferencesKey("search_feedback_dismissed")
    val fulfillmentsSelectedOutlet = stringPreferencesKey("fulfillments_selected_outlet")
    val inventoryCountOpened = booleanPreferencesKey("inventory_count_opened")
    val transfersOpened = booleanPreferencesKey("transfers_opened")
    val pickAndPackSelectedTabIndex = intPreferencesKey("pick_and_pack_selected_tab_index")
}
