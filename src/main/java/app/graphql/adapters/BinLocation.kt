package app.graphql.adapters

/**
 * Recursive: sublevels nests further BinLocations, and every field may be null.
 */
data class BinLocation(
  val id: String?,
  val outletID: String?,
  val sublevels: List<BinLocation>?
)
