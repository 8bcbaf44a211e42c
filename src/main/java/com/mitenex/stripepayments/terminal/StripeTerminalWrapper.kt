/*
 * Wraps the Stripe Terminal SDK behind the suspend functions of PaymentTerminal, turning each
 * callback-based SDK call into a coroutine suspension. Every method reaches the SDK through
 * getTerminal, which initializes the singleton on first use with a token provider built from
 * TerminalInitializer. The helper callback and listener objects receive this wrapper and the
 * pending continuation, so they decide when each suspension ends. The SDK needs a connected reader
 * before it can collect a payment, so discoverAndConnectReader normally runs before
 * retrievePaymentIntentAndPay. retrievePaymentIntentAndPay then retrieves, collects and confirms,
 * and maps any failure to a PaymentResult.
 */
package com.mitenex.stripepayments.terminal

import android.util.Log
import com.mitenex.paymentslogging.data.TerminalEvent
import com.mitenex.paymentslogging.log.TerminalEventLogger
import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.models.CollectConfiguration
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel
import kotlin.coroutines.suspendCoroutine
import callbacks.ReaderDiscoveryListener
import paymentresult.PaymentCanceled
import paymentresult.PaymentFailure
import paymentresult.PaymentResult
import paymentresult.PaymentSuccess
import app.ui.util.UiHelpers
import util.describeTerminalError
import util.logEvent

class StripeTerminalWrapper(
    private val terminalInitializer: TerminalInitializer,
    val logger: TerminalEventLogger,
) : PaymentTerminal {

    /**
     * Initialization runs at most once per process: after it succeeds, Terminal.isInitialized()
     * makes every later call return the existing instance, with SDK logging off and no offline
     * listener.
     */
    fun getTerminal(): Terminal = if (Terminal.isInitialized()) {
        Terminal.getInstance()
    } else {
        try {
            Terminal.initTerminal(
                context = terminalInitializer.applicationContext,
                logLevel = LogLevel.NONE,
                tokenProvider = TerminalConnectionTokenProvider(terminalInitializer),
                listener = ConsignmentStatusResetter(),
                offlineListener = null,
            )
        } catch (ex: Exception) {
            // The failure is logged and rethrown so the caller sees the original exception, and
            // because the SDK stays uninitialized the next call tries again.
            Log.e(
                "TerminalInitialzser",
                ex.stackTraceToString(),
            )

            throw ex
        }
        Terminal.getInstance()
    }

    override suspend fun disconnectReaderIfExists() {
        // Does nothing when no reader is connected.
        if (getTerminal().connectedReader != null) {
            suspendCoroutine<Unit> { continuation ->
                getTerminal().disconnectReader(
                    DisconnectDiscoverCallback(
                        this, continuation, 0,
                    ),
                )
            }
            // Reached only once the callback resumes the continuation normally.
            UiHelpers.logEvent(logger, null, TerminalEvent.Disconnect)

        }
    }

    override suspend fun discoverAndConnectReader(location: TapToPayLocation) {
        // Start is logged before discovery begins, so it is recorded even if discovery later
        // fails.
        UiHelpers.logEvent(logger, null, TerminalEvent.Start)

        // Discovers a real Tap to Pay reader rather than a simulated one.
        val configuration = DiscoveryConfiguration.TapToPayDiscoveryConfiguration(
            isSimulated = false,
        )
        // The same continuation goes to both the discovery listener and the completion callback,
        // and whichever resumes it supplies the Reader.
        val reader = suspendCoroutine<Reader> { continuation ->
            getTerminal().discoverReaders(
                configuration,
                discoveryListener = ReaderDiscoveryListener(
                    14, this, continuation,
                ),
                callback = DisconnectDiscoverCallback(
                    this, continuation, 1,
                ),
            )
        }
        // If a reader is already connected, the continuation resumes with it at once and the
        // reader just discovered is not connected. Otherwise, connectReader runs and
        // ReaderConnectCallback resumes. The resumed value is discarded.
        suspendCoroutine<Any?> { continuation ->
            val readerConnectCallback = ReaderConnectCallback(this, continuation)
            val connectionConfig = ConnectionConfiguration.TapToPayConnectionConfiguration(
                location.location,
                true,
                null,
            )
            // only allow one reader connection at a time
            // reuse the reader if it's already connected
            getTerminal().connectedReader?.let { connectedReader ->
                continuation.resumeWith(Result.success(connectedReader))
            } ?: run {
                getTerminal().connectReader(
                    reader,
                    connectionConfig,
                    readerConnectCallback,
                )
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun retrievePaymentIntentAndPay(
        paymentIntentId: String,
        secret: String,
    ): PaymentResult {
        // The intent is fetched by its client secret, and paymentIntentId only goes to the
        // callback. Errors here are outside the try below and propagate to the caller.
        val pi = suspendCoroutine<PaymentIntent> { continuation ->
            getTerminal().retrievePaymentIntent(
                secret,
                callback = PaymentIntentContinuationCallback(
                    this, paymentIntentId, continuation, 2,
                ),
            )
        }
        return try {
            val finalPI = this.collectAndConfirmPayment(pi)
            // A confirmed intent with a null id still counts as success.
            finalPI.id?.let { PaymentSuccess(it) } ?: PaymentSuccess("")
        } catch (ex: TerminalException) {
            // A cancellation, for example the customer backing out during collection, becomes
            // PaymentCanceled rather than a failure.
            if (ex.errorCode == TerminalErrorCode.CANCELED) {
                PaymentCanceled
            } else {
                PaymentFailure(UiHelpers.describeTerminalError(ex))
            }
        } catch (ex: Exception) {
            // Any other exception becomes a failure carrying its message, or a fixed text when the
            // message is null.
            PaymentFailure(ex.message ?: "Unknown error")
        }
    }

    suspend fun collectAndConfirmPayment(pi: PaymentIntent): PaymentIntent {
        // Collection must finish first because confirmation needs the intent returned by
        // collection, which now holds the payment method. The intent that collection returns, not
        // the original pi, is what gets confirmed.
        val collected = suspendCoroutine<PaymentIntent> { continuation ->
            getTerminal().collectPaymentMethod(
                pi,
                callback = PaymentIntentContinuationCallback(
                    this, pi, continuation, 0,
                ),
                config = CollectConfiguration.Builder().build(),
            )
        }
        return suspendCoroutine { continuation ->
            getTerminal().confirmPaymentIntent(
                collected,
                callback = PaymentIntentContinuationCallback(
                    this, collected, continuation, 1,
                ),
            )
        }
    }
}
