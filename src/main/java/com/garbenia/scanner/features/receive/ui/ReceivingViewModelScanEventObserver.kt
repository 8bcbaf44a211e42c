/*
 * Sends each barcode from the scan flow to a scan event handler. collectLatest cancels a handler
 * that is still suspended when a newer barcode arrives.
 */
package com.garbenia.scanner.features.receive.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ReceivingViewModelScanEventObserver(private val model: ReceivingViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.scanState.barcodes.collectLatest(ReceivingViewModelScanEventHandler(model)::invoke)
    }
}
