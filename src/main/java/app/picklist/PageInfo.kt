/*
 * Paging state: the end cursor and whether another page exists.
 */
package app.picklist

data class PageInfo(val endCursor: String, val hasNextPage: Boolean)
