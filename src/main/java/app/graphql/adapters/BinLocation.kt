package app.graphql.adapters

/**
 * A bin location with its sublevels; every field may be null.
 */
data class BinLocation(
  val id: String?,
  val outletID: String?,
  val sublevels: List<Sublevel>?
)
