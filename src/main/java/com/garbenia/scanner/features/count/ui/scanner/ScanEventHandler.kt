/*
 * Turns scan feedback into a banner by storing a ScannerUiState in the shared MutableState and
 * then launching a four-second timer that resets it to BannerDismissed. Callers use the handler as
 * a function of Any?. When kind is 0, it wraps a ScannerActionBase in FailureState and starts
 * FailureBannerTimer. Any other kind maps a ScannerEvent to a matching state and starts
 * StateBannerTimer.
 */
package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 shows the reason of a rejected scan, any other kind the result of an accepted one.
class ScanEventHandler(
    private val scope: CoroutineScope,
    private val bannerState: MutableState<ScannerUiState>,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The parameter named kind is the payload, and this.kind picks the branch. A payload of the
     * wrong type, or null, fails the non-null cast.
     */
    override fun invoke(kind: Any?) {
        when (this.kind) {
            // Because of the cast, the compiler resolves this call to the typed overload below, so
            // it is not recursion.
            0 -> invoke(kind = kind as ScannerActionBase)
            else -> invoke(kind = kind as ScannerEvent)
        }
    }

    internal fun invoke(kind: ScannerActionBase) {
        val c = FailureState(kind as ScannerActionBase) as ScannerUiState
        bannerState.value = c
        scope.launch {
            FailureBannerTimer(bannerState).run()
        }
    }

    internal fun invoke(kind: ScannerEvent) {
        // Every new ScannerEvent subtype needs a branch here.
        val c = when (kind) {
            is ProductNameScan ->
                ProductNotFound(
                    productName = kind.name,
                ) as ScannerUiState

            is OrderScan ->
                OrderNotFound(
                    orderId = kind.id,
                ) as ScannerUiState

            is OrderClosed ->
                ScannerIdle() as ScannerUiState

            is ItemSelected ->
                ScannerFailed(kind.position) as ScannerUiState

            is OrderMismatchScan ->
                OrderMismatch(
                    quantity = kind.quantity,
                    orderNumber = kind.orderNumber,
                    orderType = kind.orderType,
                ) as ScannerUiState

            is ItemAdded ->
                ProductOutOfStock(productName = kind.name) as ScannerUiState

            is ItemRemoved ->
                ProductLimitReached(
                    productName = kind.name,
                ) as ScannerUiState

            // Without is, this branch matches NoOp by equality rather than by type.
            NoOp ->
                NoOpState as ScannerUiState

            is ProductQuantityChange ->
                ProductQuantityExceeded(
                    quantity = kind.quantity,
                    productName = kind.productName,
                ) as ScannerUiState

            // ScannerEvent is a Java class, not sealed: an unlisted subtype fails as an exhaustive when would.
            else -> throw NoWhenBranchMatchedException()
        }

        bannerState.value = c

        // No earlier timer is cancelled, so a timer from a previous call can reset this newer
        // banner before its four seconds end.
        scope.launch {
            StateBannerTimer(bannerState).run()
        }
    }
}
