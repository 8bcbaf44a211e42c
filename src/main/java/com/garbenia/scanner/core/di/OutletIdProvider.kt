package com.garbenia.scanner.core.di

import com.mitenex.lightbox.Outlet
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import kotlinx.coroutines.runBlocking

class OutletIdProvider(
    private val userPreferencesRepository: UserPreferencesRepository,
    val outletsRepository: OutletsRepository,
) {
    /** The preferences that hold the default outlet id. */
    val dataStore: UserPreferencesRepository get() = userPreferencesRepository

    @Suppress("RunBlocking")
    fun getDefaultOutlet(): Outlet? = runBlocking { com.garbenia.scanner.core.di.getDefaultOutlet(this@OutletIdProvider) }

    /** The current (default) outlet, null when none is set. */
    fun current(): Outlet? = getDefaultOutlet()
}
