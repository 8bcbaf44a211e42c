/*
 * Turns a cancel-payment-intent RPC reply into the outcome of a
 * CompletableDeferred<PaymentIntent>. CancelPaymentIntentResponseExtensions.toResult maps the
 * decoded response to an Error or a Success case, which fails or completes the deferred. A
 * TerminalException fails the deferred directly. Only the first completion of a deferred takes
 * effect.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelPaymentIntentResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.CancelPaymentIntentResponseExtensions
import com.stripe.stripeterminal.internal.common.extensions.CancelPaymentIntentResponseExtensions.CancelPaymentIntentResponseResult
import kotlinx.coroutines.CompletableDeferred

internal class CancelPaymentIntentListener(
    private val deferred: CompletableDeferred<PaymentIntent>,
    adapter: ProtoAdapter<CancelPaymentIntentResponse>,
    factory: LoggerFactory,
) : HandoffAidlRpcListener<CancelPaymentIntentResponse>(adapter, factory) {
    override fun handleResponseContent(result: CancelPaymentIntentResponse) {
        // The when covers both result cases, so each decoded response settles the deferred. Error
        // hands its exception to the awaiter, and Success hands back the canceled intent.
        when (val crResult = with(CancelPaymentIntentResponseExtensions) { result.toResult() }) {
            is CancelPaymentIntentResponseResult.Error -> deferred.completeExceptionally(
                crResult.exception
            )

            is CancelPaymentIntentResponseResult.Success -> deferred.complete(crResult.paymentIntent)
        }
    }

    override fun handleException(e: TerminalException) {
        deferred.completeExceptionally(e)
    }
}
