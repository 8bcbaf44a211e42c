/*
 * Immutable snapshot of order selection: purchase-order and transfer header lists, a loading flag,
 * the chosen order's id and number, and an optional mode.
 */
package com.garbenia.scanner.features.lists.ui.updateorder


data class SelectOrderState(
    val purchaseOrders: List<SelectableRemoteOrderHeader>,
    val transfers: List<SelectableRemoteOrderHeader>,
    val isLoading: Boolean,
    val selectedOrderId: String?,
    val selectedOrderNumber: String?,
    val mode: UpdateOrderMode?,
) {
    companion object {
        /**
         * Begins loading, with empty lists and nothing chosen; Loading returns this same instance.
         */
        val EMPTY = SelectOrderState(emptyList(), emptyList(), true, null, null, null)

        /** The starting state under the name the transfer selection uses. */
        val Loading get() = EMPTY
    }
}
