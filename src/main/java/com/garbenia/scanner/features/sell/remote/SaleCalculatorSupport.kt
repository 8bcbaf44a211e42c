package com.garbenia.scanner.features.sell.remote

import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import app.analytics.AnalyticsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Two sales that differ at most in what the calculation fills in. */
internal fun saleNoCalculatedFieldEquals(old: Sale, new: Sale): Boolean =
    Sale(old.toBuilder().apply { calculatedSale = null }) == Sale(new.toBuilder().apply { calculatedSale = null })

private val saleLock = Mutex()

/** Runs [block] while no other calculation reads or writes the stored sale. */
internal suspend fun <T> DataStoreSaleRepository.withMutex(block: suspend () -> T): T = saleLock.withLock { block() }

/** The stored sale as it is now and after each change (none while no sale is stored). */
internal fun DataStoreSaleRepository.observeCurrentSale(): Flow<Sale> = observe().filterNotNull()

/** Reports a failure that the calculation caught as a non-fatal error. */
internal fun AnalyticsLogger.logException(e: Throwable) = FirebaseCrashlytics.getInstance().recordException(e)
