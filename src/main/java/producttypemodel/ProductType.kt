package producttypemodel

/** A row of the product_types table. */
data class ProductType(
    val id: String,
    val name: String,
    val deleted: Boolean,
)
