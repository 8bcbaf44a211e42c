package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.Serializable

/**
 * outletId is nullable but has no default, so every caller must pass it, even as null.
 */
@Serializable
data class PaymentIntentClientSecretRequest(
    val amount: Long,
    val currency: String,
    val outletId: String?,
    val metadata: Metadata
) {
    // Not a constructor parameter; serialized only when it differs from the default
    val supportInterac: Boolean = true

    @Serializable
    data class Metadata(
        val productVersion: String,
        val terminalSerialNumber: String,
        val orderId: String,
        val terminalLabel: String,
        val registerName: String
    )
}
