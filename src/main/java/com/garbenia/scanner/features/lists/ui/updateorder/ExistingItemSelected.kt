package com.garbenia.scanner.features.lists.ui.updateorder

internal class ExistingItemSelected(
    val receiver: UpdateOrderViewModel,
    val kind: LineItemUpdate,
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        // Passes only the item's product id, not the whole line item.
        receiver.selectExistingItem(selected, kind.remoteItem.productId)
    }
}
