package com.garbenia.scanner.core.di

import com.mitenex.lightbox.Outlet
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import kotlinx.coroutines.runBlocking

class OutletIdProvider(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val outletsRepository: OutletsRepository,
) {
    @Suppress("RunBlocking")
    fun getDefaultOutlet(): Outlet = runBlocking { loadDefaultOutlet(userPreferencesRepository, outletsRepository) }
}
