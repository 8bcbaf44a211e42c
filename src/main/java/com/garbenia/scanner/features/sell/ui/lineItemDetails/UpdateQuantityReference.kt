/*
 * Forwards each BigDecimal quantity unchanged to the view model's onUpdateQuantity, as a
 * one-argument function.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

import java.math.BigDecimal

class UpdateQuantityReference(
    private val receiver: LineItemDetailsViewModel,
) : Function1<BigDecimal, Unit> {
    override fun invoke(p0: BigDecimal) = receiver.onUpdateQuantity(p0)
}
