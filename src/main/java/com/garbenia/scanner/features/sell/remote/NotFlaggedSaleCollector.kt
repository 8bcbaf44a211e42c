/*
 * Drops any Sale whose isFreshSale is true by returning early. Every other sale is emitted to the
 * downstream collector.
 */
package com.garbenia.scanner.features.sell.remote

import com.garbenia.scanner.features.sell.domain.Sale
import kotlinx.coroutines.flow.FlowCollector

class NotFlaggedSaleCollector(private val downstream: FlowCollector<Sale>) : FlowCollector<Sale> {
    override suspend fun emit(value: Sale) {
        if (value.isFreshSale) return
        downstream.emit(value)
    }
}
