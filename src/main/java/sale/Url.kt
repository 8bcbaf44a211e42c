/*
 * Wraps a URL string as a CommonComposables value; two Url objects are equal only when their
 * strings match exactly.
 */
package sale

import sale.DetailsImage as CommonComposables

public class Url(
    public val url: String,
) : CommonComposables() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Url) return false

    if (url != other.url) return false

    return true
  }

  override fun hashCode(): Int {
    return url.hashCode()
  }

  override fun toString(): String {
    return "Url(url=$url)"
  }
}
