/*
 * Exposes the user preferences repository to code that is given this holder.
 */
package com.garbenia.scanner.core.di

import com.garbenia.scanner.features.account.data.UserPreferencesRepository

class UserPreferencesProvider(
    val userPreferencesRepository: UserPreferencesRepository,
) {}
