/*
 * Forwards a sale only when its calculated sale's id differs from its hash as a string. Without a
 * calculation, null is compared with the hash, so the sale always passes.
 */
package com.garbenia.scanner.features.sell.remote

import com.garbenia.scanner.features.sell.domain.Sale
import kotlinx.coroutines.flow.FlowCollector

// Drops sales whose calculation already matches their current hash
internal class SaleIdFilter(
    private val downstream: FlowCollector<Sale>,
) : FlowCollector<Sale> {
    override suspend fun emit(sale: Sale) {
        when (sale.calculatedSale?.id != sale.computeHash().toString()) {
            true -> downstream.emit(sale)
            false -> return
        }
    }
}
