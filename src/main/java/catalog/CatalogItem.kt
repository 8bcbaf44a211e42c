package catalog

/** A catalogue search row, keyed by its product id. */
typealias CatalogItem = app.inventory.ReceiveProductFragment
