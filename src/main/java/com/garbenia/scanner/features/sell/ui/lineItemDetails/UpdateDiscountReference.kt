/*
 * Forwards each received discount string to the view model's onUpdateDiscount.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

class UpdateDiscountReference(
    private val receiver: LineItemDetailsViewModel,
) : Function1<String, Unit> {
    override fun invoke(p0: String) = receiver.onUpdateDiscount(p0)
}
