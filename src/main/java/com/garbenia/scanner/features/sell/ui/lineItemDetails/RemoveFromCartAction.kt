/*
 * Wraps either a view-model removal or two plain callbacks as one no-argument action. Which one
 * depends on the public constructor used.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

// Index 0 removes the line item through the view model; otherwise both callbacks run in order.
class RemoveFromCartAction private constructor(
    private val index: Int,
    private val target: Any,
    private val callback: () -> Unit,
) : Function0<Unit> {
    constructor(
        viewModel: LineItemDetailsViewModel,
        onRemoveFromCart: () -> Unit,
    ) : this(0, viewModel, onRemoveFromCart)

    /**
     * The arguments are stored swapped: target holds second and callback holds first. invoke still
     * runs first, then second.
     */
    constructor(
        first: () -> Unit,
        second: () -> Unit,
    ) : this(1, second, first)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (index) {
            0 -> (target as LineItemDetailsViewModel).onRemoveFromCart(callback)
            else -> {
                callback()
                (target as () -> Unit)()
            }
        }
    }
}
