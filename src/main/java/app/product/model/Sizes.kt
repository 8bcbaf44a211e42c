/*
 * Two image size strings: thumb and original.
 */
package app.product.model

data class Sizes(
    val thumb: String,
    val original: String,
)
