package catalog

/** A catalogue product offered for adding to a stock transfer. */
typealias TransferLineItemModel = app.inventory.ReceiveProductFragment
