/*
 * Holds a product's inventory data across outlets and derives display totals from it. Construction
 * copies the outlet list and moves the selected outlet to the front. Both summary methods prefer
 * per-product inventory levels from allProducts and fall back to each Outlet's own inventoryLevel
 * only when that list is empty. Both return null when hasInventory is false.
 */
package inventory.report

import app.product.model.InventoryLevel
import app.products.ProductEdge
import com.mitenex.lightbox.SelectedOutlet
import java.math.BigDecimal

data class InventoryInfo(
    val selectedOutlet: SelectedOutlet?,
    val allOutlets: List<Outlet>,
    val allProducts: List<ProductEdge>,
    val hasInventory: Boolean,
) {
    /** Whether the product's inventory is tracked (the lightbox offers an inventory adjustment only then). */
    val tracked: Boolean get() = hasInventory

    /**
     * Declared before the init block so it exists when the block reorders it; it is a mutable
     * copy, so allOutlets keeps its original order.
     */
    val outletsWithSelectedFirst = allOutlets.toMutableList()

    init {
        if (selectedOutlet != null) {
            val selectedOutletIndex = outletsWithSelectedFirst.indexOfFirst { outlet -> outlet.id == selectedOutlet.outletId }

            // An index of 0 means the outlet is already first and -1 means no outlet matched; both
            // leave the order unchanged.
            if (selectedOutletIndex > 0) {
                val selectedOutlet = outletsWithSelectedFirst[selectedOutletIndex]

                outletsWithSelectedFirst.removeAt(selectedOutletIndex)
                outletsWithSelectedFirst.add(0, selectedOutlet)
            }
        }
    }

    /**
     * Inventory summary for the selected outlet, or null when there is no selected outlet or no inventory.
     */
    fun selectedOutletSummary(): SelectedOutletInventoryInfo? {
        if (selectedOutlet != null) {
            val selectedOutletLocationId = selectedOutlet.outletId
            val selectedOutletLevel = outletsWithSelectedFirst.find { outlet -> outlet.id == selectedOutletLocationId }
            val selectedOutletName = selectedOutlet.outletName
            if (hasInventory) {
                if (allProducts.isNotEmpty()) {
                    val levels = ArrayList<InventoryLevel?>()
                    for (product in allProducts) {
                        levels.addAll(product.productSummary.inventoryLevels)
                    }

                    // Keeps only levels at the selected outlet's location, so quantities 3 and 2.5
                    // there plus 4 elsewhere give "5.5".
                    val filteredLevels = levels.filter { it?.locationID == selectedOutletLocationId }

                    var total = BigDecimal.valueOf(0L)
                    for (level in filteredLevels) {
                        // A null level or null quantity adds zero.
                        total = total.add(level?.quantity ?: BigDecimal.ZERO)
                    }

                    return SelectedOutletInventoryInfo(
                        selectedOutletName,
                        total.toPlainString(),
                        selectedOutletLocationId,
                    )
                }
            }

            // Reached only when there are no products or no inventory; the text comes from the
            // matching Outlet and is null if that outlet has no level.
            return if (hasInventory) {
                SelectedOutletInventoryInfo(selectedOutletName, selectedOutletLevel?.inventoryLevel?.toPlainString(), selectedOutletLocationId)
            } else {
                null
            }
        } else {
            return null
        }
    }

    fun totalAmount(): String? {
        if (hasInventory) {
            if (allProducts.isNotEmpty()) {
                val levels = ArrayList<InventoryLevel?>()
                for (product in allProducts) {
                    levels.addAll(product.productSummary.inventoryLevels)
                }

                var total = BigDecimal.valueOf(0L)
                // Sums levels at every location, with no outlet filter.
                for (level in levels) {
                    total = total.add(level?.quantity ?: BigDecimal.ZERO)
                }

                return total.toPlainString()
            }
        }

        // Used when no products are loaded: adds each outlet's inventoryLevel, counting null as
        // zero.
        return if (hasInventory) {
            var totalInventory = BigDecimal.valueOf(0L)
            allOutlets.forEach { level ->
                totalInventory = totalInventory.add(level.inventoryLevel ?: BigDecimal.ZERO)
            }
            totalInventory.toPlainString()
        } else {
            null
        }
    }
}
