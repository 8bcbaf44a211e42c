/*
 * Cursor pair and next-page flag from a paged sales response.
 */
package app.sales

data class PageInfo(
        val startCursor: String,
        val endCursor: String,
        val hasNextPage: Boolean
)
