/*
 * Bridges a Stripe Terminal Callback into a suspended coroutine, either disconnecting a reader
 * (step 0) or discovering readers (any other step). Failures log through wrapper.logger and resume
 * the continuation with the TerminalException.
 */
package com.mitenex.stripepayments.terminal

import com.mitenex.paymentslogging.data.TerminalEvent
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.TerminalException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import util.describeTerminalError
import util.logEvent

// step 0: disconnect reader, otherwise: discover readers
class DisconnectDiscoverCallback(
    val wrapper: StripeTerminalWrapper,
    val continuation: Continuation<*>,
    val step: Int,
) : Callback {

    override fun onFailure(e: TerminalException) {
        when (step) {
            0 -> {
                wrapper.logger.logError("Failed to disconnect to reader", describeTerminalError(e))

                continuation.resumeWithException(e)
            }
            else -> {
                wrapper.logger.logEvent(null, TerminalEvent.Cancelled, "Failed to discover readers")
                wrapper.logger.logError("Failed to discover readers", describeTerminalError(e))

                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * For any step other than 0, success does nothing, so the continuation stays suspended.
     */
    override fun onSuccess() {
        when (step) {
            0 -> {
                logEvent(wrapper.logger, null, TerminalEvent.Disconnect)

                // The field is Continuation<*>, which cannot accept Unit, so the caller must have
                // suspended on a Continuation<Unit>.
                @Suppress("UNCHECKED_CAST") (continuation as Continuation<Unit>).resume(Unit)
            }
        }
    }
}
