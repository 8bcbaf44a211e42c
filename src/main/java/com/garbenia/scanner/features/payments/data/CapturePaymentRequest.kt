/*
 * Holds the body of a capture-payment request: amount, currency, the outlet and intent
 * identifiers, and an optional payment method. The internal constructor rebuilds an instance from
 * decoded values plus a bit mask of the keys seen. write$Self in the companion writes the values
 * back by element index 0 to 4, so both paths depend on that index order.
 */
package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import sale.serial.checkSeenFields
import kotlinx.serialization.builtins.serializer
import payment.CapturePaymentRequestSerializer

/**
 * Mask 15 in the constructor is bits 0 to 3, the four keys with no default; bit 4,
 * lspay_payment_method, may be missing and then stays null.
 */
@Serializable(with = CapturePaymentRequestSerializer::class)
data class CapturePaymentRequest(
    val amount: Long,
    val currency: String,
    @SerialName("outlet_id") val outletId: String,
    @SerialName("lspay_intent_id") val lspayIntentId: String,
    @SerialName("lspay_payment_method") val lspayPaymentMethod: String? = null
) {
    /** What CapturePaymentRequestSerializer read: amount to lspay_intent_id are required; the payment method is null when absent. */
    internal constructor(
        seen: Int, amount: Long, currency: String?, outletId: String?, lspayIntentId: String?, lspayPaymentMethod: String?,
        @Suppress("UNUSED_PARAMETER") marker: Nothing?,
    ) : this(amount.also { checkSeenFields(seen, 15, CapturePaymentRequestSerializer.descriptor) }, currency!!, outletId!!, lspayIntentId!!, lspayPaymentMethod)

    companion object {
        /** Writes the fields of [self] in element order; the payment method only when set or defaults are written. */
        fun `write$Self`(self: CapturePaymentRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Each index must match the descriptor's element order, with amount at 0 and the
            // payment method at 4.
            output.encodeLongElement(serialDesc, 0, self.amount)
            output.encodeStringElement(serialDesc, 1, self.currency)
            output.encodeStringElement(serialDesc, 2, self.outletId)
            output.encodeStringElement(serialDesc, 3, self.lspayIntentId)
            // With an encoder that skips defaults, a null method is left out rather than written
            // as null: "card" is sent, null is dropped.
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.lspayPaymentMethod != null) {
                output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), self.lspayPaymentMethod)
            }
        }
    }
}
