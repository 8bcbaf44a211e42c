/*
 * Cursor details for one page of results, used to decide whether to request the next page and from
 * which cursor.
 */
package app.selling

data class PageInfo(
    val startCursor: String,
    val endCursor: String,
    val hasNextPage: Boolean
)
