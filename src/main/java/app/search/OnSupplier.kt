/*
 * Holds a supplier suggestion, identified by id and display name.
 */
package app.search

data class OnSupplier(
    val id: String,
    val name: String
)
