/*
 * Completes the CompletableDeferred shared with awaitCancelConfirmInteracRefund once the
 * cancel-confirm-Interac-refund RPC answers. On a TerminalException it fails the deferred instead,
 * so the awaiting coroutine throws that exception.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelConfirmInteracRefundResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CancelConfirmInteracRefundListener(
    private val deferred: CompletableDeferred<Unit>,
    adapter: ProtoAdapter<CancelConfirmInteracRefundResponse>,
    factory: LoggerFactory
) : HandoffAidlRpcListener<CancelConfirmInteracRefundResponse>(adapter, factory) {

    override fun handleResponseContent(result: CancelConfirmInteracRefundResponse) {
        // Whatever the response holds is discarded; only its arrival matters, and only the first
        // completion counts.
        deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        deferred.completeExceptionally(e)
    }
}
