/*
 * Holds a brand's name as a required, non-null string.
 */
package app.product.model

data class Brand(
    val name: String,
)
