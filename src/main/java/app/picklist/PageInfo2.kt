/*
 * Holds one page's cursor state, startCursor, endCursor and hasNextPage, with value equality over
 * all three fields.
 */
package app.picklist

data class PageInfo2(
  val startCursor: String,
  val endCursor: String,
  val hasNextPage: Boolean
) {
  /**
   * The printed label is PageInfo, not PageInfo2.
   */
  override fun toString(): String =
      "PageInfo(startCursor=$startCursor, endCursor=$endCursor, hasNextPage=$hasNextPage)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageInfo2) return false
    if (this.startCursor != other.startCursor) return false
    if (this.endCursor != other.endCursor) return false
    if (this.hasNextPage != other.hasNextPage) return false
    return true
  }

  override fun hashCode(): Int {
    var result = startCursor.hashCode()
    result = 31 * result + endCursor.hashCode()
    // hasNextPage adds 1 or 0. For example, ("a","b",true) gives 97*31+98=3105, then
    // 3105*31+1=96256.
    result = 31 * result + (if (hasNextPage) 1 else 0)
    return result
  }
}
