package com.garbenia.scanner.features.inventory.data

import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.core.navigation.parameters.DefaultEntryPoint
import com.garbenia.scanner.features.outlets.data.local.model.Outlet
import inventory.report.ProductInfo

/**
 * This InventoryRecord state keeps the outlet, the product and the adjustment being edited
 * together.
 */
data class Loaded(
    val outlet: Outlet,
    val productInfo: ProductInfo,
    val inventoryAdjustment: InventoryAdjustment,
    val entryPoint: AddEditNavParams = DefaultEntryPoint,
) : InventoryRecord()
