package app.binlocation

/**
 * Holds only the destination ID, the single field the mutation selects back.
 */
data class ReassignProductBinLocationBySublevels
/**
 * @param destinationBinLocationID ID of the bin location the product was reassigned to
 */
(
    val destinationBinLocationID: String
)
