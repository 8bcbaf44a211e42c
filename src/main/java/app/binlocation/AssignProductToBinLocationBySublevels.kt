package app.binlocation

/**
 * Holds only productID, the single field the mutation selects back.
 */
data class AssignProductToBinLocationBySublevels
/**
 * @param productID ID of the product assigned to the bin location
 */
(
    val productID: String
)
