/*
 * A supplier identified only by its name.
 */
package app.product.model

data class Supplier(
    val name: String,
)
