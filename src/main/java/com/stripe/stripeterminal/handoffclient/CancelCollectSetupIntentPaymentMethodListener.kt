/*
 * Lets a coroutine suspended in awaitCancelCollectSetupIntentPaymentMethod wait for a SetupIntent
 * cancel RPC. The listener completes the shared CompletableDeferred on a
 * CancelCollectPaymentMethodResponse and fails it on a TerminalException.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CancelCollectSetupIntentPaymentMethodListener(
    private val deferred: CompletableDeferred<Unit>,
    adapter: ProtoAdapter<CancelCollectPaymentMethodResponse>,
    factory: LoggerFactory
) : HandoffAidlRpcListener<CancelCollectPaymentMethodResponse>(adapter, factory) {

    override fun handleResponseContent(result: CancelCollectPaymentMethodResponse) {
        deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        // The exception passes unchanged to whoever awaits the deferred, and a repeat completion
        // is ignored.
        deferred.completeExceptionally(e)
    }
}
