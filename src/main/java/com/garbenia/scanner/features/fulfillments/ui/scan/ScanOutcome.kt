package com.garbenia.scanner.features.fulfillments.ui.scan

/** The outcomes of a scan or a picklist call that the fulfilment screens show as a dialog. */
class ScanOutcome private constructor() : ScanEvent() {
    companion object {
        @JvmField val EXIT_FLOW = ScanOutcome()
        @JvmField val PRODUCT_NOT_FOUND = ScanOutcome()
        @JvmField val INVALID_SCAN = ScanOutcome()
        @JvmField val STATUS_MISMATCH = ScanOutcome()
        @JvmField val CONNECTION_ERROR = ScanOutcome()
        @JvmField val UNEXPECTED_ERROR = ScanOutcome()
    }
}

/** The questions asked before picking goes on (CONFIRM) or is given up (CANCEL). */
class PickingPrompt private constructor() : ScanEvent() {
    companion object {
        @JvmField val CONFIRM = PickingPrompt()
        @JvmField val CANCEL = PickingPrompt()
    }
}

/** The picklist was given to another user, named with their email when there is one. */
data class ReassignedToAnotherUser(val userName: String, val email: String?) : ScanEvent()
