package app.input

import androidx.compose.runtime.Composable
import inventory.InventoryTab
import inventory.report.InventoryInfo
import inventory.report.ProductInfo

/** The lightbox's inventory section (inventory.InventoryTab), as the composite product's content imports it. */
@Composable
fun ProductInfoSection(isCompact: Boolean, productInfo: ProductInfo, inventoryInfo: InventoryInfo, scrollable: Boolean) =
    InventoryTab(isCompact, productInfo, inventoryInfo, scrollable)
