/*
 * Carries start and end paging cursors, a next-page flag and typename.
 */
package app.sales.api

data class PageInfo(
    val startCursor: String,
    val endCursor: String,
    val hasNextPage: Boolean,
    val typename: String
)
