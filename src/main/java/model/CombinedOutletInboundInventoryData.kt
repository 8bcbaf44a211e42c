package model

import app.inventory2.CombinedOutletInboundInventory

/** The data of the combinedInboundInventory query: the inbound stock of a product by outlet. */
data class CombinedOutletInboundInventoryData(val combinedOutletInboundInventory: List<CombinedOutletInboundInventory>?) : l2.P_2
