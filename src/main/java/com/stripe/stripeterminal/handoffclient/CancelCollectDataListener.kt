/*
 * Bridges the callback from a cancel-collect-data RPC to a coroutine. The caller passes the same
 * CompletableDeferred to awaitCancelCollectData, which resumes on success or throws the
 * TerminalException on failure.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.jvmcore.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelCollectDataResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CancelCollectDataListener(
    private val deferred: CompletableDeferred<Unit>,
    adapter: ProtoAdapter<CancelCollectDataResponse>,
    factory: LoggerFactory
) : HandoffAidlRpcListener<CancelCollectDataResponse>(adapter, factory) {

    override fun handleResponseContent(result: CancelCollectDataResponse) {
        // No field of the response is read. Only the first completion of the deferred takes
        // effect, and later ones return false.
        deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        deferred.completeExceptionally(e)
    }
}
