package catalog

/** A catalog product as the transfer scanner's add-product question holds it: the product's fragment. */
typealias Product = app.inventory.ReceiveProductFragment
