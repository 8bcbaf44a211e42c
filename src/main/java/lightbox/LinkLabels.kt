package lightbox

import inventory.report.InventoryTab
import inventory.report.ItemsSoldTab
import inventory.report.TabType

/** The two lightbox links under a product on the add-to-list screen: its inventory first, then its items sold. */
val topLinkLabel: TabType = InventoryTab.INVENTORY

val bottomLinkLabel: TabType = ItemsSoldTab.ITEMS_SOLD
