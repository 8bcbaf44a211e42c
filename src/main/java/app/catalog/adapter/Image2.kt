/*
 * Wraps one Sizes1 value; equality, hashing and the string form all come from that single
 * property.
 */
package app.catalog.adapter

class Image2(
  val sizes: Sizes1,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Image2) return false
    if (sizes != other.sizes) return false
    return true
  }

  override fun hashCode(): Int = sizes.hashCode()

  /**
   * The printed label is Image, not Image2.
   */
  override fun toString(): String = "Image(sizes=$sizes)"
}
