package app.product.model

/**
 * Supplier entry for a product whose name, code and price may each be null.
 */
data class ProductSupplier(
    val supplierName: String?,
    val code: String?,
    val price: Price?,
)
