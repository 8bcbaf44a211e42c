/*
 * Search state carrying the list of products and variant groups found.
 */
package domain.sell

data class Success(val result: List<ProductListItem>) : SearchState()
