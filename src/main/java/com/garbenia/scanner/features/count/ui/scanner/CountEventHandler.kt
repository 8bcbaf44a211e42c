/*
 * Turns a one-argument callback into a CountViewModel call chosen by callbackId and casts the
 * argument to the type that id expects. Ids 0 and 2 add a product by its id, 1 counts a scanned
 * barcode, and 6 to 8 write the search query, isSaving and isLoading. Id 4 switches the scanner
 * mode and records an analytics event, while id 5 opens a SyncStrategyDialog. Any other id treats
 * target as a MutableState<Boolean> and sets it to true.
 */
package com.garbenia.scanner.features.count.ui.scanner

import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import androidx.compose.runtime.MutableState
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.consignments.base.data.BaseSyncStrategy
import inventory.count.UioProduct
import kotlinx.coroutines.flow.update
import tracking.trackEvent

// Callbacks of the counting screen, selected by callbackId.
class CountEventHandler(
    val target: Any,
    val callbackId: Int,
) : Function1<Any?, Unit> {
    /**
     * The cast runs on every access. In the else branch target is a MutableState, so reaching this
     * getter there would throw.
     */
    private val countViewModel: CountViewModel
        get() = target as CountViewModel

    override fun invoke(value: Any?) {
        when (this.callbackId) {
            0 -> {
                val product = value as UioProduct
                countViewModel.addProductToConsignment(product.id)
            }

            1 -> {
                val barcode = value as ScannedBarcode
                countViewModel.countProductWithBarcode(barcode)
            }

            2 -> {
                val product = value as UioProduct
                countViewModel.addProductToConsignment(product.id)
            }

            3 -> {
                countViewModel.logger.info("Cancelled periodic count upload job")
            }

            4 -> {
                val scannerCommand = value as ScannerCommand

                countViewModel.navigationEvents.setValue(
                    OneShotValue(
                        ScanFilterOption.none
                    )
                )
                countViewModel.scannerModeState.value = scannerCommand
                // isCameraEnabled is true only for CameraScannerMode, and the event sends it under
                // the key active as the string true or false.
                val isCameraEnabled = scannerCommand is CameraScannerMode

                val event = AnalyticsEvent(
                    "camera_toggled",
                    "NewCount",
                    mapOf("active" to isCameraEnabled.toString()),
                    AnalyticsSource.APP
                )
                trackEvent(countViewModel.analyticsTracker, event)
            }

            5 -> {
                val syncStrategy = value as BaseSyncStrategy
                // update applies copy atomically to the state flow, so only dialog changes and the
                // other ui state fields stay as they were.
                countViewModel.mutableUiState.update { it.copy(dialog = SyncStrategyDialog(syncStrategy)) }
            }

            6 -> {
                val searchTerm = value as String
                countViewModel.searchQuery.value = searchTerm
            }

            7 -> {
                val isSaving = value as Boolean
                countViewModel.isSaving.value = isSaving
            }

            8 -> {
                val isLoading = value as Boolean
                countViewModel.isLoading.value = isLoading
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Boolean>).value = true
            }
        }
    }
}
