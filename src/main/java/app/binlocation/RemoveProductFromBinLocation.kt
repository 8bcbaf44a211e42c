package app.binlocation

/**
 * Pairs exactly one product with one bin location, and both IDs are non-null.
 */
data class RemoveProductFromBinLocation
/**
 * @param productID ProductId of product to remove from the bin location
 * @param binLocationID BinLocationId from which product needs to be removed (deleted)
 */
(
    val productID: String,
    val binLocationID: String
)
