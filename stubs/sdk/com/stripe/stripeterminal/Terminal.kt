/*
 * Keeps the Stripe Terminal flow in memory: one shared terminal, made by initTerminal, reports
 * each connection change to its listener, connecting waits on the app's token provider, and a
 * payment intent steps from REQUIRES_PAYMENT_METHOD through REQUIRES_CONFIRMATION to SUCCEEDED.
 */
package com.stripe.stripeterminal

import android.content.Context
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.callable.ConnectionTokenProvider
import com.stripe.stripeterminal.external.callable.DiscoveryListener
import com.stripe.stripeterminal.external.callable.OfflineListener
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.callable.ReaderCallback
import com.stripe.stripeterminal.external.callable.TerminalListener
import com.stripe.stripeterminal.external.models.CollectConfiguration
import com.stripe.stripeterminal.external.models.ConnectionConfiguration
import com.stripe.stripeterminal.external.models.ConnectionStatus
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.stripe.stripeterminal.external.models.DiscoveryConfiguration
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.log.LogLevel

/**
 * Stand-in for the Stripe Terminal SDK (not served; the card reader is the phone's NFC, which is
 * not here). It keeps the SDK's flow so the app's code runs: discovery finds the phone as a Tap to
 * Pay reader, connecting asks the app's token provider for a connection token first, a payment
 * intent is taken from its client secret, and collecting then confirming a card moves the intent
 * on to SUCCEEDED. Operations out of order fail with the matching TerminalException.
 */
class Terminal private constructor(
    private val tokenProvider: ConnectionTokenProvider,
    private val listener: TerminalListener,
) {
    var connectedReader: Reader? = null
        private set

    private var connectionStatus: ConnectionStatus = ConnectionStatus.NOT_CONNECTED

    fun discoverReaders(
        config: DiscoveryConfiguration,
        discoveryListener: DiscoveryListener,
        callback: Callback,
    ) {
        if (connectedReader != null) {
            callback.onFailure(TerminalException(TerminalErrorCode.ALREADY_CONNECTED_TO_READER, "Already connected to a reader"))
            return
        }
        connectionStatus = ConnectionStatus.DISCOVERING
        listener.onConnectionStatusChange(connectionStatus)
        // Offers one blank reader at once, whatever the configuration says, and never calls
        // callback on success.
        discoveryListener.onUpdateDiscoveredReaders(listOf(Reader()))
    }

    fun connectReader(reader: Reader, config: ConnectionConfiguration, callback: ReaderCallback) {
        if (connectedReader != null) {
            callback.onFailure(TerminalException(TerminalErrorCode.ALREADY_CONNECTED_TO_READER, "Already connected to a reader"))
            return
        }
        connectionStatus = ConnectionStatus.CONNECTING
        listener.onConnectionStatusChange(connectionStatus)
        tokenProvider.fetchConnectionToken(object : ConnectionTokenCallback {
            override fun onSuccess(token: String) {
                if (token.isBlank()) {
                    onFailure(ConnectionTokenException("Empty connection token"))
                    return
                }
                connectedReader = reader
                connectionStatus = ConnectionStatus.CONNECTED
                listener.onConnectionStatusChange(connectionStatus)
                callback.onSuccess(reader)
            }

            override fun onFailure(e: ConnectionTokenException) {
                connectionStatus = ConnectionStatus.NOT_CONNECTED
                listener.onConnectionStatusChange(connectionStatus)
                callback.onFailure(TerminalException(TerminalErrorCode.CONNECTION_TOKEN_PROVIDER_ERROR, e.message ?: "Connection token", e))
            }
        })
    }

    fun disconnectReader(callback: Callback) {
        if (connectedReader == null) {
            callback.onFailure(TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader connected"))
            return
        }
        connectedReader = null
        connectionStatus = ConnectionStatus.NOT_CONNECTED
        listener.onConnectionStatusChange(connectionStatus)
        callback.onSuccess()
    }

    /** The intent is named by its client secret, "<id>_secret_<key>". */
    fun retrievePaymentIntent(clientSecret: String, callback: PaymentIntentCallback) {
        val marker = clientSecret.indexOf("_secret_")
        if (marker <= 0) {
            callback.onFailure(TerminalException(TerminalErrorCode.INVALID_CLIENT_SECRET, "Invalid client secret"))
            return
        }
        // The intent is built here from the secret's prefix, with no request to Stripe, unlike the
        // real SDK, which fetches it; for example "pi_1_secret_x" gives id "pi_1".
        callback.onSuccess(PaymentIntent(clientSecret.substring(0, marker), clientSecret, PaymentIntentStatus.REQUIRES_PAYMENT_METHOD))
    }

    fun collectPaymentMethod(
        paymentIntent: PaymentIntent,
        callback: PaymentIntentCallback,
        config: CollectConfiguration,
    ) {
        // No card is read: the status just advances.
        when {
            connectedReader == null ->
                callback.onFailure(TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader connected"))
            paymentIntent.status != PaymentIntentStatus.REQUIRES_PAYMENT_METHOD ->
                callback.onFailure(TerminalException(TerminalErrorCode.UNEXPECTED_OPERATION, "Payment method already collected"))
            else -> callback.onSuccess(paymentIntent.copy(status = PaymentIntentStatus.REQUIRES_CONFIRMATION))
        }
    }

    fun confirmPaymentIntent(paymentIntent: PaymentIntent, callback: PaymentIntentCallback) {
        when {
            connectedReader == null ->
                callback.onFailure(TerminalException(TerminalErrorCode.NOT_CONNECTED_TO_READER, "No reader connected"))
            paymentIntent.status != PaymentIntentStatus.REQUIRES_CONFIRMATION ->
                callback.onFailure(TerminalException(TerminalErrorCode.CONFIRM_INVALID_PAYMENT_INTENT, "Payment intent needs a payment method"))
            else -> callback.onSuccess(paymentIntent.copy(status = PaymentIntentStatus.SUCCEEDED))
        }
    }

    companion object {
        @Volatile
        private var instance: Terminal? = null

        @JvmStatic
        fun isInitialized(): Boolean = instance != null

        @JvmStatic
        fun getInstance(): Terminal =
            instance ?: throw IllegalStateException("initTerminal must be called before getInstance")

        @JvmStatic
        fun initTerminal(
            context: Context,
            logLevel: LogLevel,
            tokenProvider: ConnectionTokenProvider,
            listener: TerminalListener,
            offlineListener: OfflineListener?,
        ) {
            check(instance == null) { "Terminal is already initialized" }
            instance = Terminal(tokenProvider, listener)
        }
    }
}
