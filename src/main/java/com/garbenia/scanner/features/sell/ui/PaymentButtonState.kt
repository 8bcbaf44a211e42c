/*
 * Chooses the pay button's state. It shows loading while processing or while a payment is in
 * progress. It is enabled when the calculation matches the cart's current hash and the cart has
 * items, and disabled otherwise.
 */
package com.garbenia.scanner.features.sell.ui

import com.garbenia.scanner.core.shared.util.formatCurrency
import com.garbenia.scanner.features.sell.domain.Sale
import java.math.BigDecimal

internal fun paymentButtonState(
    processing: Boolean,
    paymentInProgress: Boolean,
    sale: Sale?,
    currencySymbol: String
): SaleLine {
    // Falls back to zero when the sale or its calculation is missing, so even a disabled button
    // gets a formatted total.
    val totalAmount: BigDecimal = sale?.calculatedSale?.totals?.totalIncludingTax ?: BigDecimal.ZERO

    return when {
        processing -> LoadingState
        paymentInProgress -> LoadingState
        // Enabled only when the calculation belongs to the current cart and the cart has items
        sale != null && (sale.calculatedSale?.id == sale.computeHash().toString()) && !sale.lineItems.isEmpty() ->
            EnabledState(
                amount = sale.totalAmount(),
                totalText = formatCurrency(currencySymbol, totalAmount)
            )
        else -> {
            DisabledState(
                amount = sale?.totalAmount() ?: BigDecimal.ZERO,
                totalText = formatCurrency(currencySymbol, totalAmount)
            )
        }
    }
}
