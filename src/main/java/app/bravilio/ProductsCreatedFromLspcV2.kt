package app.bravilio

/** The createProductFromLSPCV2 result: one entry per catalog product imported. */
data class ProductsCreatedFromLspcV2(val products: List<LspcProductSecond>)
