/*
 * Holds thumb and standard strings with the same fields as Sizes1, but as a separate type.
 */
package app.catalog.adapter

data class Sizes(
    val thumb: String,
    val standard: String
)
