/*
 * Represents an inventory record whose outlet, product details and adjustment form state are all
 * available.
 */
package com.garbenia.scanner.features.inventory.data

import model.Outlet
import inventory.report.ProductInfo

data class Loaded(
    val outlet: Outlet,
    val productInfo: ProductInfo,
    val inventoryAdjustment: InventoryAdjustment,
) : InventoryRecord()
