package products

/** A catalogue product offered for adding to a stock transfer, as the packing screen imports it. */
typealias TransferLineItemModel = app.inventory.ReceiveProductFragment
