/*
 * Holds a bin location's id, outlet id and optional sublevels, all nullable.
 */
package app.inventory

data class BinLocation(

    val id: String?,
    val outletID: String?,
    val sublevels: List<Sublevel>?,
)
