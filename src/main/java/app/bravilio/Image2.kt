/*
 * Holds one image URL and prints it as Image(url=...) through ProductUtils.appendTwo.
 */
package app.bravilio

import app.bravilio.ProductUtils.appendTwo

data class Image2(val url: String) {
    override fun toString() = appendTwo(StringBuilder("Image(url="), url, ")")
}
