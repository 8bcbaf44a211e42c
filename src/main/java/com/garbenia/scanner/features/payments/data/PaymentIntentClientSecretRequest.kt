package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * outletId is nullable but has no default, so every caller must pass it, even as null.
 */
@Serializable
data class PaymentIntentClientSecretRequest(
    val amount: Long,
    val currency: String,
    @SerialName("outlet_id") val outletId: String?,
    val metadata: Metadata
) {
    // Not a constructor parameter; serialized only when it differs from the default
    @SerialName("support_interac") val supportInterac: Boolean = true

    @Serializable
    data class Metadata(
        @SerialName("product_version") val productVersion: String,
        @SerialName("terminal_serial_number") val terminalSerialNumber: String,
        @SerialName("order_id") val orderId: String,
        @SerialName("terminal_label") val terminalLabel: String,
        @SerialName("register_name") val registerName: String
    )
}
