/*
 * Turns a ReaderCallback into a suspended coroutine for a reader connection. On failure it logs
 * the error description and resumes the continuation with the TerminalException. On success it
 * logs a Connect event without a payment intent id and resumes with the connected Reader.
 */
package com.mitenex.stripepayments.terminal

import com.mitenex.paymentslogging.data.TerminalEvent
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import util.describeTerminalError
import util.logEvent

class ReaderConnectCallback(
    val wrapper: StripeTerminalWrapper,
    val continuation: Continuation<Reader>
) : ReaderCallback {

    override fun onFailure(e: TerminalException) {
        wrapper.logger.logError("Failed to connect to reader", describeTerminalError(e))

        continuation.resumeWithException(e)
    }

    override fun onSuccess(reader: Reader) {
        logEvent(wrapper.logger, null, TerminalEvent.Connect)

        continuation.resume(reader)
    }
}
