package catalog

/** A catalogue product as the transfer search lists it. */
typealias ReceiveProduct = app.inventory.ReceiveProductFragment
