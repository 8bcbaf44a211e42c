/*
 * Pairs the thumbnail and original image strings for one image.
 */
package inventory.report

data class ImageSize(
    val thumb: String,
    val original: String,
)
