/*
 * Makes a DataStore edit transform that stores whether search feedback was dismissed, exactly as
 * given.
 */
package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.MutablePreferences

internal fun UpdateHasDismissedSearchFeedbackEdit(dismissed: Boolean): suspend (MutablePreferences) -> Unit = {
    prefs: MutablePreferences -> prefs[PreferenceKeys.searchFeedbackDismissed] = dismissed
}
