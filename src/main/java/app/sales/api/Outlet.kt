/*
 * Holds an outlet's id and name along with its typename string.
 */
package app.sales.api

data class Outlet(
    val id: String,
    val name: String,
    val typename: String
)
