/*
 * Binds a fixed layout to a two-argument callback, so each text change calls lambda with the new
 * string and that layout.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

class TextChangeHandler(
    private val lambda: Function2<String, LineItemDetailsLayout, Unit>,
    private val receiver: LineItemDetailsLayout,
    private val index: Int,
) : Function1<String, Unit> {
    override fun invoke(p0: String) = lambda(p0, receiver)
}
