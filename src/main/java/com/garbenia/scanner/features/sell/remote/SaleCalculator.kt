/*
 * Runs a long-lived loop that recalculates the current sale whenever the stored sale changes.
 * Non-null sales from the repository pass through the staged flows. Consecutive sales that are
 * equal under saleNoCalculatedFieldEquals are then skipped, so a change to calculated fields alone
 * does not start another pass. Each remaining sale is calculated while holding the repository
 * mutex.
 */
package com.garbenia.scanner.features.sell.remote

import app.analytics.AnalyticsLogger
import androidx.datastore.core.k_2
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.addproduct.shared.MappedFlow
import com.garbenia.scanner.features.sell.local.DataStoreSaleRepository
import kotlinx.coroutines.flow.*
import com.garbenia.scanner.features.sell.domain.Sale

internal class SaleCalculator(
    val basketRepository: BasketRepository,
    val saleRepository: DataStoreSaleRepository,
    val userPreferencesRepository: UserPreferencesRepository,
    val analytics: AnalyticsLogger,
) {
    val logger = lazyValue(this)
    val saleEvents = MutableSharedFlow<Boolean>()

    /**
     * Suspends until the flow completes or fails. Once catch has handled an exception the flow
     * ends, so the loop stops instead of resuming.
     */
    suspend fun startCalculatorLoop() {
        val sales = saleRepository.observe().filterNotNull()
        // Intermediate stages over the non-null sales, applied in this order
        (MappedFlow(MappedFlow(MappedFlow(MappedFlow(k_2(sales, 27), 4), 3), 5), 6) as Flow<Sale>)
            .distinctUntilChanged(::saleNoCalculatedFieldEquals)
            .onEach {
                saleRepository.withMutex {
                    // Re-reading under the mutex means a sale that was replaced while waiting for
                    // the lock is skipped instead of being calculated.
                    val currentSale = saleRepository.observeCurrentSale().first()
                    if (currentSale == it) {
                        calculateSale(currentSale)
                    }
                }
            }.catch { throwable ->
                analytics.logException(throwable)
                // Logged and reported as unable_to_calculate; the calculating flag is cleared.
                handleCalculationError(throwable)
            }.collect()
    }
}
