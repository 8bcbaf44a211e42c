package app.binlocation

/**
 * Fields match the id, outletId, level and name selection in the sublevels query.
 */
data class BinLocationSublevel
/**
 * @param id The unique ID of the bin location sublevel
 * @param outletId outletId of bin location
 * @param level position of bin location level in hierarchy
 * @param name name of bin location
 */
(
    val id: String,
    val outletId: String,
    val level: Int,
    val name: String
)
