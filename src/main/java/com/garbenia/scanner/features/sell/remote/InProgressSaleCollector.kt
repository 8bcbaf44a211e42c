/*
 * Forwards a Sale to the wrapped downstream collector only when its status is
 * SaleStatus.InProgress. Every other sale is dropped without emitting.
 */
package com.garbenia.scanner.features.sell.remote

import com.garbenia.scanner.features.sell.domain.Sale
import com.garbenia.scanner.features.sell.domain.SaleStatus
import kotlinx.coroutines.flow.FlowCollector

class InProgressSaleCollector(private val downstream: FlowCollector<Sale>) : FlowCollector<Sale> {
    override suspend fun emit(value: Sale) {
        if (value.status == SaleStatus.InProgress) {
            downstream.emit(value)
        }
    }
}
