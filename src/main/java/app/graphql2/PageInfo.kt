/*
 * Holds the paging cursors and whether another page follows, as value-equal data: two instances
 * match only when both cursors and the flag all match.
 */
package app.graphql2

public class PageInfo(
  public val startCursor: String,
  public val endCursor: String,
  public val hasNextPage: Boolean,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageInfo) return false
    if (startCursor != other.startCursor) return false
    if (endCursor != other.endCursor) return false
    if (hasNextPage != other.hasNextPage) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = startCursor.hashCode()
    result = 31 * result + endCursor.hashCode()
    // The flag adds 1 when true and 0 when false, so two results that differ only in hasNextPage
    // hash exactly one apart.
    result = 31 * result + (if (hasNextPage) 1 else 0)
    return result
  }

  public override fun toString(): String =
      "PageInfo(startCursor=$startCursor, endCursor=$endCursor, hasNextPage=$hasNextPage)"
}
