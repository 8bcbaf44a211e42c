package scanevents

/** The outcomes of a count scan that name no product to add. */
sealed class ScanOutcome : ScannerEvent {
    /** No product has the barcode. */
    object ScanNotFound : ScanOutcome()

    /** The product does not track inventory, so it cannot be counted. */
    object ScanOutOfStock : ScanOutcome()

    /** The product is a composite, which is not counted. */
    object ScanLimitReached : ScanOutcome()

    /** The product's count went up by one and was saved. */
    object ScanSaved : ScanOutcome()
}
