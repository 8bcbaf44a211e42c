/*
 * Data holder with one non-null thumb string, shaped like ImageSizes.
 */
package app.product.model

data class ThumbnailSizes(
    val thumb: String
)
