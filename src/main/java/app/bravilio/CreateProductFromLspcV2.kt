package app.bravilio

/** The data of the catalog import mutation (createProductFromLSPCV2). */
data class CreateProductFromLspcV2(val productsCreatedFromLspc: ProductsCreatedFromLspc) : l2.P_2
