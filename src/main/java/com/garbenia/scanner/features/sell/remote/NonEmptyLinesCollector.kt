/*
 * Forwards a Sale downstream only when its lineItems are not empty. Sales with no line items are
 * dropped.
 */
package com.garbenia.scanner.features.sell.remote

import com.garbenia.scanner.features.sell.domain.Sale
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyLinesCollector(private val downstream: FlowCollector<Sale>) : FlowCollector<Sale> {
    override suspend fun emit(value: Sale) {
        if (value.lineItems.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
