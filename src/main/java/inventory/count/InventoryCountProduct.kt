/*
 * Wraps a product as a count item usable as a scanner event.
 */
package inventory.count

import scanevents.ScannerEvent

class InventoryCountProduct(
    val product: UioProduct
) : InventoryCountItem(), ScannerEvent
