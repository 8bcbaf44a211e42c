package inventory.count

/**
 * An entry of an inventory count's item list.
 */
abstract class InventoryCountItem
