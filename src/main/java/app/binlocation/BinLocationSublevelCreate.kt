package app.binlocation

/**
 * Holds only id, the single field the create mutation selects back.
 */
data class BinLocationSublevelCreate
/**
 * @param id ID of the created bin location sublevel
 */
(
    val id: String
)
