/*
 * Describes one named level within an outlet, with its id and level number.
 */
package app.inventory

data class Sublevel(

    val id: String,
    val outletId: String,
    val level: Int,
    val name: String,
)
