package scanevents

/** What a barcode scan on the count screen came to: a [ScanOutcome], or a product to add to the count. */
interface ScannerEvent
