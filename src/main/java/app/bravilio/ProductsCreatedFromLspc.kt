package app.bravilio

/** The createProductFromLSPCV2 result: one entry per catalog product imported. */
data class ProductsCreatedFromLspc(val products: List<LspcProduct>)
