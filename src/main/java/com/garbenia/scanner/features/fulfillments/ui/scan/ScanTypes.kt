package com.garbenia.scanner.features.fulfillments.ui.scan

/** The scan screen's status (an error or a progress marker), under the name the view model uses. */
typealias ScanStatus = ScanEvent

/** The scan screen's one-time events. */
typealias FulfillmentScanEvent = ScanEvent

/** How a picked quantity was entered. */
enum class FulfillmentCountInputType { Scan, Manual, Checkbox }

/** The picklist could not be loaded before completing. */
val FULFILLMENT_NOT_LOADED: ScanEvent get() = ScanAction.PicklistLoadError

/** A picked quantity could not be saved. */
val LINE_ITEM_UPDATE_FAILED: ScanEvent get() = ScanAction.LineItemUpdateError

/** What the scan list shows next. */
abstract class ListAction {
    /** The list position to bring into view, null for none. */
    open val scrollPosition: Int? get() = null
}

/** A line was just picked by scan: the list shows its top, where the picked line is. */
object ScrolledToTop : ListAction() {
    override val scrollPosition: Int get() = 0
}

/** The scan list at its start, before anything was scanned. */
object ImportEffect : ListAction()
