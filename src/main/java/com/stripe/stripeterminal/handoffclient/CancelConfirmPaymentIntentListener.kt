/*
 * Converts the callback result of a cancel-confirm-PaymentIntent RPC into completion of a
 * CompletableDeferred. A coroutine suspended in awaitCancelConfirmPaymentIntent on that same
 * deferred then resumes on success or throws on error.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelConfirmPaymentIntentResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CancelConfirmPaymentIntentListener(
    private val deferred: CompletableDeferred<Unit>,
    adapter: ProtoAdapter<CancelConfirmPaymentIntentResponse>,
    factory: LoggerFactory
) : HandoffAidlRpcListener<CancelConfirmPaymentIntentResponse>(adapter, factory) {

    override fun handleResponseContent(result: CancelConfirmPaymentIntentResponse) {
        deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        // await() throws e to the caller; if the deferred was already completed, this call has no
        // effect.
        deferred.completeExceptionally(e)
    }
}
