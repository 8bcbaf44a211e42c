/*
 * Pairs the standard and thumb strings; toString prints them under the label Images3.
 */
package app.sale

data class ImageUrlPair(
    val standard: String,
    val thumb: String
) {
    override fun toString(): String = "Images3(standard=$standard, thumb=$thumb)"
}
