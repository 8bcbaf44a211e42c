/*
 * Holds a product type suggestion, identified by id and display name.
 */
package app.search

data class OnProductType(
    val id: String,
    val name: String
)
