package catalog

/** A catalogue product as the receive and transfer searches pick it. */
typealias CatalogProduct = app.inventory.ReceiveProductFragment
