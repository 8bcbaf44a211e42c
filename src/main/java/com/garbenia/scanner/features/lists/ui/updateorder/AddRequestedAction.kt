package com.garbenia.scanner.features.lists.ui.updateorder

/**
 * Kind 0 asks the [UpdateOrderViewModel] held in [receiver] to add; any other kind
 * forwards to the callback held in [receiver].
 */
internal class AddRequestedAction(
    val receiver: Any,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // A receiver that does not match its kind throws ClassCastException here, only when
        // invoked.
        when (kind) {
            0 -> (receiver as UpdateOrderViewModel).onAddRequested()
            else -> {
                @Suppress("UNCHECKED_CAST")
                (receiver as () -> Unit).invoke()
            }
        }
    }
}
