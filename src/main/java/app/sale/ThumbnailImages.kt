/*
 * Holds one thumb string, which toString prints under the label Images.
 */
package app.sale

data class ThumbnailImages(
    val thumb: String
) {
    override fun toString(): String = "Images(thumb=$thumb)"
}
