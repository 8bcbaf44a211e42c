/*
 * Routes one untyped callback argument to a PackingViewModel action chosen by the kind fixed at
 * construction, so one class can serve as several screen callbacks. Kind 0 takes a ScannerCommand,
 * 1 a query String, 2 a Boolean toggle, and any other value a TransferLineItemModel picked from
 * search. Each branch casts with as, so an argument whose type does not match the kind throws
 * ClassCastException.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import app.analytics.AnalyticsLogger
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec
import com.garbenia.scanner.features.count.ui.scanner.CameraScannerMode
import com.garbenia.scanner.features.count.ui.scanner.ScanFilterOption
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand
import events.AnalyticsEvent
import events.AnalyticsSource
import kotlinx.coroutines.flow.update
import lineitems.TransferLineItemModel

class TransferScreenHandler(val viewModel: PackingViewModel, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val command = p1 as ScannerCommand
                viewModel.let { vm ->
                    // Switching to the camera mode turns the camera flag off first.
                    if (vm.cameraEnabled.value && command is CameraScannerMode) {
                        vm.cameraEnabled.update { false }
                    }
                    // Every scanner command, camera or not, also emits ScanFilterOption.none as a
                    // one-time event, and tryEmit does not suspend.
                    vm.events.tryEmit(
                        OneShotValue(
                            ScanFilterOption.none
                        )
                    )
                    vm.scannerMode.update { command }
                    // The active parameter is "true" when the new command is CameraScannerMode and
                    // "false" otherwise.
                    AnalyticsLogger.logEvent(
                        vm.context,
                        AnalyticsEvent(
                            name = "camera_toggled",
                            screenName = "Transfer",
                            parameters = mapOf("active" to (command is CameraScannerMode).toString()),
                            source = AnalyticsSource.DEFAULT
                        )
                    )
                }
            }
            1 -> {
                val q = p1 as String
                viewModel.onQuery(q)
            }
            2 -> {
                val active = p1 as Boolean
                viewModel.onToggle(active)
            }
            else -> {
                val item = p1 as TransferLineItemModel
                viewModel.onItemSelected(item, AddProductAnalyticsSpec.AddProductEntryPoint.SEARCH)
            }
        }
    }
}
