/*
 * Holds one named segment of a product category's path in suggestion results.
 */
package app.search

data class CategoryPath(
    val name: String
)
