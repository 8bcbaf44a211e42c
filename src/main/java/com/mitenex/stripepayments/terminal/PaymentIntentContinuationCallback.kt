/*
 * Adapts PaymentIntentCallback to a Continuation<PaymentIntent> for three Terminal operations
 * chosen by step: collecting a payment method (0), processing a payment (1) and, for any other
 * step, retrieving a payment intent. The payload must match the step. For steps 0 and 1 it is a
 * PaymentIntent whose id tags the failure events. For any other step it is the intent id as a
 * String. A mismatch throws ClassCastException on the failure path. Each callback logs through
 * wrapper.logger and then resumes the continuation once, with either the intent or the exception.
 */
package com.mitenex.stripepayments.terminal

import com.mitenex.paymentslogging.data.TerminalEvent
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import util.describeTerminalError
import util.logEvent

// step 0: collect payment method, 1: process payment, otherwise: retrieve payment intent (payload is its id)
class PaymentIntentContinuationCallback(
    val wrapper: StripeTerminalWrapper,
    val payload: Serializable,
    val continuation: Continuation<PaymentIntent>,
    val step: Int,
) : PaymentIntentCallback {

    override fun onFailure(e: TerminalException) {
        when (step) {
            0 -> {
                wrapper.logger.logError("Failed to collect payment method", describeTerminalError(e))

                val intent = payload as PaymentIntent
                // TerminalErrorCode ordinals: 22 is logged as a cancellation, 52 and 53 as declines
                when (e.errorCode.ordinal) {
                    22 -> {
                        wrapper.logger.logEvent(intent.id, TerminalEvent.Cancelled,"Failed to collect payment method")
                    }
                    52, 53 -> {
                        wrapper.logger.logEvent(
                            intent.id,
                            TerminalEvent.Declined,
                            "Failed to collect payment method ${describeTerminalError(e)}"
                        )
                    }
                    else -> wrapper.logger.logEvent(
                        intent.id,
                        TerminalEvent.Error,
                        "Failed to collect payment method ${describeTerminalError(e)}"
                    )
                }

                continuation.resumeWithException(e)
            }
            1 -> {
                wrapper.logger.logError("Failed to process payment", describeTerminalError(e))
                // Any processing failure is logged as Declined whatever its error code, unlike the
                // collect step.
                wrapper.logger.logEvent((payload as PaymentIntent).id, TerminalEvent.Declined, describeTerminalError(e))

                continuation.resumeWithException(e)
            }
            else -> {
                wrapper.logger.logError("Failed to retrieve payment intent", describeTerminalError(e))
                wrapper.logger.logEvent(payload as String, TerminalEvent.Error, "Failed to retrieve payment intent ${describeTerminalError(e)}")

                continuation.resumeWithException(e)
            }
        }
    }

    override fun onSuccess(paymentIntent: PaymentIntent) {
        when (step) {
            0 -> {
                logEvent(wrapper.logger, paymentIntent.id, TerminalEvent.Collect)
                continuation.resume(paymentIntent)
            }
            1 -> {
                // A successful process logs both Process and Approved against the returned
                // intent's id.
                logEvent(wrapper.logger, paymentIntent.id, TerminalEvent.Process)
                logEvent(wrapper.logger, paymentIntent.id, TerminalEvent.Approved)
                continuation.resume(paymentIntent)
            }
            else -> {
                // A successful retrieval logs nothing and passes the intent straight through.
                continuation.resume(paymentIntent)
            }
        }
    }
}
