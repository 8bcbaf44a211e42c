/*
 * A tag that holds a single name string.
 */
package app.product.model

data class Tag(
    val name: String,
)
