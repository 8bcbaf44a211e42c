/*
 * Function object that calls the view model's onClearError when invoked.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

class ClearErrorReference(
    private val receiver: LineItemDetailsViewModel,
) : Function0<Unit> {
    override fun invoke() = receiver.onClearError()
}
