/*
 * Resolves the CompletableDeferred awaited by awaitCancelCollectPaymentMethod. A response
 * completes it with Unit and a TerminalException fails it, so the suspended caller either returns
 * normally or throws.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CancelCollectPaymentMethodListener(
    private val deferred: CompletableDeferred<Unit>,
    adapter: ProtoAdapter<CancelCollectPaymentMethodResponse>,
    factory: LoggerFactory
) : HandoffAidlRpcListener<CancelCollectPaymentMethodResponse>(adapter, factory) {

    override fun handleResponseContent(result: CancelCollectPaymentMethodResponse) {
        // The response carries no value the caller needs, so Unit only marks that the cancel
        // finished.
        deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        deferred.completeExceptionally(e)
    }
}
