/*
 * Holds a page's start and end cursors and whether more pages follow, with value equality over all
 * three fields.
 */
package app.graphql.model

class PageInfo(val startCursor: String, val endCursor: String, val hasNextPage: Boolean)
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is PageInfo) return false
        if (this.startCursor != other.startCursor) return false
        if (this.endCursor != other.endCursor) return false
        if (this.hasNextPage != other.hasNextPage) return false
        return true
    }
    override fun hashCode(): Int
    {
        var result = startCursor.hashCode()
        result = result * 31 + endCursor.hashCode()
        // The flag adds 1 or 0, so two pages that differ only in hasNextPage have hash codes one
        // apart.
        result = result * 31 + (if (hasNextPage) 1 else 0)
        return result
    }
    override fun toString(): String
    {
        return "PageInfo(startCursor=$startCursor, endCursor=$endCursor, hasNextPage=$hasNextPage)"
    }
}
