/*
 * Holds a category suggestion: its id and the named segments of its path.
 */
package app.search

data class OnProductCategory(
    val id: String,
    val categoryPath: ArrayList<CategoryPath>
)
