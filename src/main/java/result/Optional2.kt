package result

/**
 * The shrunk base of a scan's outcome on a receive or transfer screen (for example
 * com.garbenia.scanner.features.receive.ui.SkuNotInConsignment: a scanned product the order lacks).
 */
abstract class Optional2
