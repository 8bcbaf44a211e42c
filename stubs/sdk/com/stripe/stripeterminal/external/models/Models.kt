package com.stripe.stripeterminal.external.models

import java.io.Serializable

// Stand-in for the Stripe Terminal SDK's models (the SDK is not served): the fields the app reads.

enum class ConnectionStatus { NOT_CONNECTED, DISCOVERING, CONNECTING, CONNECTED }

enum class PaymentIntentStatus { REQUIRES_PAYMENT_METHOD, REQUIRES_CONFIRMATION, SUCCEEDED }

/** A card reader; Tap to Pay makes the phone itself the reader (nothing of it is read). */
class Reader : Serializable

/** A payment intent the backend created; the terminal collects a card for it and confirms it. */
data class PaymentIntent(
    val id: String?,
    val clientSecret: String?,
    val status: PaymentIntentStatus,
) : Serializable

sealed class DiscoveryConfiguration {
    data class TapToPayDiscoveryConfiguration(val isSimulated: Boolean) : DiscoveryConfiguration()
}

sealed class ConnectionConfiguration {
    data class TapToPayConnectionConfiguration(
        val locationId: String,
        val autoReconnectOnUnexpectedDisconnect: Boolean,
        val tapToPayReaderListener: Any?,
    ) : ConnectionConfiguration()
}

class CollectConfiguration private constructor(val skipTipping: Boolean) {
    class Builder {
        private var skipTipping = false
        fun skipTipping(skip: Boolean) = apply { skipTipping = skip }
        fun build() = CollectConfiguration(skipTipping)
    }
}

class ConnectionTokenException(message: String, cause: Throwable? = null) : Exception(message, cause)

class TerminalException(
    val errorCode: TerminalErrorCode,
    val errorMessage: String,
    cause: Throwable? = null,
) : Exception(errorMessage, cause)

/** A setup intent, as the hand-off client's confirm and cancel replies carry it. */
data class SetupIntent(val id: String?) : Serializable

/** An Interac refund, as the hand-off client's confirm reply carries it. */
data class Refund(val id: String?) : Serializable
