/*
 * Carries a product, outlet, origin bin and destination sublevels for reassignment.
 */
package api.schema

data class ReassignBinLocationInput(
    val productID: String,
    val outletID: String,
    val originBinLocationID: String,
    val destinationSublevels: ArrayList<*>
) {
    /**
     * Prints the ReassignProductBinLocationBySublevelsInput name instead of the class name.
     */
    override fun toString(): String =
        "ReassignProductBinLocationBySublevelsInput(productID=$productID, outletID=$outletID, " +
            "originBinLocationID=$originBinLocationID, destinationSublevels=$destinationSublevels)"
}
