/*
 * Bin location tied to an outlet; every field, including each sublevel entry, may be null.
 */
package app.product.model

data class BinLocation(
    val id: String?,
    val outletID: String?,
    val sublevels: List<Sublevel?>?,
)
