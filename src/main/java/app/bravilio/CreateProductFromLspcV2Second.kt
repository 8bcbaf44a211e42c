package app.bravilio

/** The data of ImportProductsToExistingVariantGroup: the products made from the catalog entries. */
data class CreateProductFromLspcV2Second(val productsCreatedFromLspcV2: ProductsCreatedFromLspcV2) : l2.P_2
