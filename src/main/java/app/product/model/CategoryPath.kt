/*
 * One step of a category path, with a required id and name.
 */
package app.product.model

data class CategoryPath(
    val id: String,
    val name: String,
)
