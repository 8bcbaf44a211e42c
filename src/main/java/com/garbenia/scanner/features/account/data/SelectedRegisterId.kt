package com.garbenia.scanner.features.account.data

import androidx.datastore.preferences.core.Preferences

/** The id of the register chosen for selling, or null when none is. */
val Preferences.selectedRegisterId: String? get() = this[PreferenceKeys.selectedRegister]
