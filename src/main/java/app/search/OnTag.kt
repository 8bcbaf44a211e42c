/*
 * Holds a tag suggestion, identified by id and its display name.
 */
package app.search

data class OnTag(
    val id: String,
    val name: String
)
