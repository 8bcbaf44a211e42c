/*
 * Passes each sale to the downstream collector unless it has payments and a calculated sale whose
 * outstanding balance is zero or below. The balance is the calculated total including tax minus
 * the summed payments, each rounded to cents.
 */
package com.garbenia.scanner.features.sell.remote

import com.garbenia.scanner.core.shared.util.roundToCents
import com.garbenia.scanner.features.sell.domain.Sale
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector

// Drops sales with payments whose rounded total already covers the calculated total
internal class BalanceDueFilter(
    private val downstream: FlowCollector<Sale>,
) : FlowCollector<Sale> {
    override suspend fun emit(sale: Sale) {
        // Null when there are no payments or no calculated sale, and a null balance always lets
        // the sale through.
        val outstandingBalance =
            when (sale.payments.isNotEmpty()) {
                true ->
                    sale.calculatedSale
                        ?.let {
                            // Payments are summed unrounded, then the sum is rounded once.
                            val payments =
                                sale.payments.fold(BigDecimal.valueOf(0)) { acc, payment ->
                                    acc.add(payment.amount)
                                }
                            val totalIncludingTax = it.totals.totalIncludingTax.roundToCents()
                            // E.g. a total of 10.00 with payments of 6.00 and 4.00 gives 0, so the
                            // sale is dropped. A single 6.00 payment gives 4.00, so it passes. An
                            // overpayment gives a negative balance, which is also dropped.
                            totalIncludingTax - payments.roundToCents()
                        }

                false -> null
            }
        when (outstandingBalance?.let { it <= BigDecimal.ZERO } == true) {
            true -> return
            false -> downstream.emit(sale)
        }
    }
}
