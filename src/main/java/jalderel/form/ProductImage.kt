/*
 * Describes one product image: optional id, primary flag, upload status and optional image source.
 */
package jalderel.form

import images.ImageSource
import upload.BadgeList

data class ProductImage(
    val id: String?,
    val isPrimaryImage: Boolean,
    val uploadStatus: BadgeList,
    val hashedImage: ImageSource?
)
