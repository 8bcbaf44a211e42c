package com.garbenia.scanner.features.count.ui.scanner

/** Accepted event that changes nothing; ScanEventHandler still shows NoOpState for it. */
object NoOp : ScannerEvent()

/** Banner state of a NoOp event. */
object NoOpState : ScannerUiState()

/** The banner after its timer ran out: nothing shown. */
object BannerDismissed : ScannerUiState()

/** Default reason of a ScanRejected. */
object Ineligible : ScannerActionBase()

/** Why a scan was rejected. */
sealed class ScanRejectReason : ScannerActionBase() {
    object NotFound : ScanRejectReason()
    object Unknown : ScanRejectReason()
}
