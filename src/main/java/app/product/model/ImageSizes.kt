/*
 * Data holder wrapping one non-null string named thumb.
 */
package app.product.model

data class ImageSizes(
    val thumb: String
)
