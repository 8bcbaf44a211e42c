/*
 * Passes the result of a cancel-confirm-setup-intent RPC to a waiting coroutine. A decoded
 * response completes the deferred with Unit, and a TerminalException fails it, so the awaiter
 * either resumes or throws.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelConfirmSetupIntentResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CancelConfirmSetupIntentListener(
    private val deferred: CompletableDeferred<Unit>,
    adapter: ProtoAdapter<CancelConfirmSetupIntentResponse>,
    factory: LoggerFactory,
) : HandoffAidlRpcListener<CancelConfirmSetupIntentResponse>(adapter, factory) {
    override fun handleResponseContent(result: CancelConfirmSetupIntentResponse) {
        // No response field is read, so any decoded response counts as success.
        deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        deferred.completeExceptionally(e)
    }
}
