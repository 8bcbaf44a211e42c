/*
 * Carries the paging cursor and the more-pages flag selected by the Suppliers query, and compares
 * them by both.
 */
package app.purchaseorders

class PageInfo(val endCursor: String, val hasNextPage: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageInfo) return false
        if (endCursor != other.endCursor) return false
        if (hasNextPage != other.hasNextPage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = endCursor.hashCode()
        // True adds 1 and false adds 0, so two pages with the same cursor differ in hash only by
        // that 1.
        result = 31 * result + if (hasNextPage) 1 else 0
        return result
    }

    override fun toString(): String {
        return "PageInfo(endCursor=$endCursor, hasNextPage=$hasNextPage)"
    }
}
