/*
 * Settles a CompletableDeferred<SetupIntent> from a cancel-setup-intent RPC reply.
 * CancelSetupIntentResponseExtensions.toResult sorts the decoded response into Error or Success,
 * which fails or completes the deferred. A TerminalException from the call fails it unchanged. A
 * deferred completes only once, so later completion calls have no effect.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelSetupIntentResponse
import com.stripe.stripeterminal.external.models.SetupIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.CancelSetupIntentResponseExtensions
import com.stripe.stripeterminal.internal.common.extensions.CancelSetupIntentResponseExtensions.CancelSetupIntentResponseResult
import kotlinx.coroutines.CompletableDeferred

internal class CancelSetupIntentListener(
    private val deferred: CompletableDeferred<SetupIntent>,
    adapter: ProtoAdapter<CancelSetupIntentResponse>,
    factory: LoggerFactory,
) : HandoffAidlRpcListener<CancelSetupIntentResponse>(adapter, factory) {
    override fun handleResponseContent(result: CancelSetupIntentResponse) {
        // Error passes its exception to the awaiting coroutine, and Success returns the setup
        // intent, so the awaiter gets either the intent or an exception.
        when (val csiResult = with(CancelSetupIntentResponseExtensions) { result.toResult() }) {
            is CancelSetupIntentResponseResult.Error -> deferred.completeExceptionally(
                csiResult.exception
            )

            is CancelSetupIntentResponseResult.Success -> deferred.complete(csiResult.setupIntent)
        }
    }

    override fun handleException(e: TerminalException) {
        deferred.completeExceptionally(e)
    }
}
