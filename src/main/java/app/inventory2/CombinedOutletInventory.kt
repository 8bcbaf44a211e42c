package app.inventory2

import app.product.model.CombinedStockOrderDetails
import model.CombinedOutletInboundInventoryData

/** The inbound inventory answer by outlet, under the names the product details view model reads. */
typealias CombinedOutletInventory = CombinedOutletInboundInventoryData

val CombinedOutletInboundInventoryData.outlets: List<CombinedOutletInboundInventory>? get() = combinedOutletInboundInventory

val InboundInventory.stockOrderDetails: CombinedStockOrderDetails get() = inboundInventory
