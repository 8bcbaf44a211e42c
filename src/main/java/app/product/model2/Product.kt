/*
 * A plain data holder for a product, with a nullable sku and imageUrl and three boolean flags.
 */
package app.product.model2

data class Product(
    val id: String,
    val variantParentId: String,
    val name: String,
    val variantName: String,
    val sku: String?,
    val imageUrl: String?,
    val hasInventory: Boolean,
    val isComposite: Boolean,
    val deleted: Boolean
)
