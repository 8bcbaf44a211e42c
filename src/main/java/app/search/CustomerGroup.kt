/*
 * Identifies the group a suggested customer belongs to, by id and name.
 */
package app.search

data class CustomerGroup(
    val groupId: String,
    val name: String
)
