package app.bravilio

/**
 * The products of a variant family imported into the retailer's catalog.
 */
data class ImportedVariantList(val products: List<ImportedVariantEntry>) {
    override fun toString() = "Products(products=$products)"
}
