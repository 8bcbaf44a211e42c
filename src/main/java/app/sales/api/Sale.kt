package app.sales.api

/**
 * One sale. picklists is nullable, so a sale can arrive with no list at all.
 */
data class Sale(
    val id: String,
    val typename: String,
    val outlet: Outlet,
    val picklists: List<Picklist>?
)
