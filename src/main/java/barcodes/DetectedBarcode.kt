package barcodes

/** The detected barcode the scanner's frame handling (DispatchLambda kind 7) reads: ML Kit's Barcode, j5.a_2. */
typealias DetectedBarcode = j5.a_2
