package app.bravilio

/** A catalog product (lspcID) and the product made from it (productID). */
data class LspcProductSecond(val lspcId: String, val productId: String)
