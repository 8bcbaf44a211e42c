/*
 * Turns a complete-button press into an analytics event and a submit. The action value picks only
 * the event name. Both branches send the same note and sale id properties, under the fulfillment
 * location with a barcode source. Each branch then calls submit on whatever holder the State
 * currently wraps.
 */
package com.garbenia.scanner.features.fulfillments.ui.complete

import androidx.compose.runtime.State
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentScanViewModel
import com.garbenia.scanner.features.fulfillments.ui.scan.FulfillmentsCompleteState
import events.AnalyticsEvent
import events.AnalyticsSource

/** Click handler for the complete buttons: action 0 marks as picked up, any other marks as packed. */
private class FulfillmentActionCallback(
    private val viewModel: FulfillmentScanViewModel,
    private val state: FulfillmentsCompleteState,
    private val submitStateHolder: State<SubmitButtonStateHolder>,
    private val action: Int,
) {
    operator fun invoke() {
        // Only the exact value 0 takes the first branch. For example, 1 and -1 both log
        // mark_as_packed.
        when (action) {
            0 -> {
                viewModel.analyticsLogger.logEvent(
                    AnalyticsEvent(
                        eventName = "mark_as_picked_up",
                        eventLocation = "fulfillment",
                        extraProps = mapOf(
                            "note" to (state.fulfillmentNote ?: ""),
                            "sale_id" to (state.saleId ?: ""),
                        ),
                        source = AnalyticsSource.Barcode
                    )
                )
                // The holder is read from the State at click time, so a holder that has replaced
                // the earlier one is the one submitted.
                submitStateHolder.value.submit()
            }

            else -> {
                viewModel.analyticsLogger.logEvent(
                    AnalyticsEvent(
                        eventName = "mark_as_packed",
                        eventLocation = "fulfillment",
                        extraProps = mapOf(
                            "note" to (state.fulfillmentNote ?: ""),
                            "sale_id" to (state.saleId ?: ""),
                        ),
                        source = AnalyticsSource.Barcode
                    )
                )
                submitStateHolder.value.submit()
            }
        }
    }
}
