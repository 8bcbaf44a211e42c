package com.garbenia.scanner.features.count.ui.scanner

/** The scan feedback banners' actions (ScanScreenLambda): each banner closes on its own timer, so its action does nothing more. */
object ScanBannerSingletons {
    @JvmField val messageErrorAction: () -> Unit = {}
    @JvmField val scanErrorAction: () -> Unit = {}
    @JvmField val itemAddedAction: () -> Unit = {}
    @JvmField val countSavedAction: () -> Unit = {}
    @JvmField val itemUpdatedAction: () -> Unit = {}
    @JvmField val itemsAddedAction: () -> Unit = {}
    @JvmField val consignmentItemsAction: () -> Unit = {}
    @JvmField val itemRemovedAction: () -> Unit = {}
    @JvmField val itemRestoredAction: () -> Unit = {}
    @JvmField val connectionErrorAction: () -> Unit = {}
    @JvmField val itemsMovedAction: () -> Unit = {}
    @JvmField val itemSkippedAction: () -> Unit = {}
}
