/*
 * Product category with a leaf flag and a required list of CategoryPath steps.
 */
package app.product.model

data class ProductCategory(
    val id: String,
    val name: String,
    val leafCategory: Boolean,
    val categoryPath: List<CategoryPath>,
)
