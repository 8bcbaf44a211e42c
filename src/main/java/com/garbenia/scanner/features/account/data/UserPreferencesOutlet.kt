package com.garbenia.scanner.features.account.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The id of the outlet chosen at outlet selection (its scope), null until one is chosen. */
fun UserPreferencesRepository.getPreferenceFlow(): Flow<String?> =
    outletScope.map { id -> id.ifEmpty { null } }
