package inventory.count

/**
 * Wraps a UioProduct so it can be listed as an InventoryCountItem.
 */
class InventoryCountProduct(
    val product: UioProduct
) : InventoryCountItem()
