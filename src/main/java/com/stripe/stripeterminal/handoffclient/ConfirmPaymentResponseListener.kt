/*
 * Resolves a confirm-payment reply, which is a QueryPaymentIntentNextActionsResponse, into a
 * CompletableDeferred<PaymentIntent>. The response fields are checked in a fixed order, and the
 * first one present decides the outcome. A TerminalException from the call fails the deferred
 * directly.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryPaymentIntentNextActionsResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.toTerminalException
import com.stripe.stripeterminal.internal.common.proto.ProtoConverter
import kotlinx.coroutines.CompletableDeferred

internal class ConfirmPaymentResponseListener(
    private val deferred: CompletableDeferred<PaymentIntent>,
    adapter: ProtoAdapter<QueryPaymentIntentNextActionsResponse>,
    factory: LoggerFactory,
) : HandoffAidlRpcListener<QueryPaymentIntentNextActionsResponse>(adapter, factory) {
    override fun handleResponseContent(result: QueryPaymentIntentNextActionsResponse) {
        // A present payment intent wins even if error fields are also set. The return stops the
        // later checks from running.
        result.payment_intent?.let {
            deferred.complete(with(ProtoConverter) { it.toSdkPaymentIntent() })
            return
        }
        // This check fails the deferred only when the decline carries an error. A decline_response
        // whose error is null falls through to the next check.
        result.decline_response?.error?.let {
            deferred.completeExceptionally(with(ProtoConverter) { it.toTerminalException() })
            return
        }
        result.next_actions_error?.let {
            deferred.completeExceptionally(it.toTerminalException())
            return
        }
        // Reached when none of the three fields is set, so the awaiter still gets a failure
        // instead of waiting forever.
        deferred.completeExceptionally(
            TerminalException(
                TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                "Response contained no payment intent and no error",
            ),
        )
    }

    override fun handleException(e: TerminalException) {
        deferred.completeExceptionally(e)
    }
}
