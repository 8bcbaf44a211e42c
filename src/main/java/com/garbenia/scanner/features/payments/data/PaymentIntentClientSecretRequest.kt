/*
 * Builds the body for a payment intent client secret request. It holds an amount, a currency, an
 * optional outlet, a nested Metadata object, and a support_interac flag that sits outside the
 * constructor. Each class decodes through an internal constructor that takes a seen-key mask. Each
 * companion's write$Self writes elements by index. The outer one hands metadata to
 * PaymentIntentClientSecretRequestMetadataSerializer.
 */
package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import sale.serial.checkSeenFields

/**
 * Mask 15 covers indices 0 to 3, so the outlet_id key counts as required even though its value may
 * be null.
 */
@Serializable(with = PaymentIntentClientSecretRequestSerializer::class)
data class PaymentIntentClientSecretRequest(
    val amount: Long,
    val currency: String,
    @SerialName("outlet_id") val outletId: String?,
    val metadata: Metadata
) {
    // Not a constructor parameter; serialized only when it differs from the default
    @SerialName("support_interac") var supportInterac: Boolean = true
        /**
         * Only the decoding constructor below changes this flag, so an instance built with the
         * primary constructor always carries true.
         */
        private set

    /** What PaymentIntentClientSecretRequestSerializer read: amount to metadata are required; support_interac defaults to true. */
    internal constructor(
        seen: Int, amount: Long, currency: String?, outletId: String?, metadata: Metadata?, supportInterac: Boolean,
        @Suppress("UNUSED_PARAMETER") marker: Nothing?,
    ) : this(amount.also { checkSeenFields(seen, 15, PaymentIntentClientSecretRequestSerializer.descriptor) }, currency!!, outletId, metadata!!) {
        // Bit 4 (0x10) marks that support_interac was read. For example, seen = 0b11111 with false
        // stores false, while seen = 0b01111 keeps true whatever value is passed.
        if (seen and 0x10 != 0) this.supportInterac = supportInterac
    }

    companion object {
        /** Writes the fields of [self] in element order; support_interac only when false or defaults are written. */
        fun `write$Self`(self: PaymentIntentClientSecretRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeLongElement(serialDesc, 0, self.amount)
            output.encodeStringElement(serialDesc, 1, self.currency)
            // Unlike support_interac, outlet_id is always written, as an explicit null when
            // absent.
            output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.outletId)
            // The nested object goes through its own serializer rather than being written field by
            // field here.
            output.encodeSerializableElement(serialDesc, 3, PaymentIntentClientSecretRequestMetadataSerializer, self.metadata)
            // For example, false is sent as support_interac: false, while true is dropped unless
            // the encoder writes defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 4) || !self.supportInterac) {
                output.encodeBooleanElement(serialDesc, 4, self.supportInterac)
            }
        }
    }

    /**
     * Mask 31 (bits 0 to 4) makes all five keys required, and unlike outlet_id none of these
     * values may be null.
     */
    @Serializable(with = PaymentIntentClientSecretRequestMetadataSerializer::class)
    data class Metadata(
        @SerialName("product_version") val productVersion: String,
        @SerialName("terminal_serial_number") val terminalSerialNumber: String,
        @SerialName("order_id") val orderId: String,
        @SerialName("terminal_label") val terminalLabel: String,
        @SerialName("register_name") val registerName: String
    ) {
        /** What PaymentIntentClientSecretRequestMetadataSerializer read: all five keys are required. */
        internal constructor(
            seen: Int, productVersion: String?, terminalSerialNumber: String?, orderId: String?, terminalLabel: String?,
            registerName: String?, @Suppress("UNUSED_PARAMETER") marker: Nothing?,
        ) : this(
            productVersion.also { checkSeenFields(seen, 31, PaymentIntentClientSecretRequestMetadataSerializer.descriptor) }!!,
            terminalSerialNumber!!, orderId!!, terminalLabel!!, registerName!!,
        )

        companion object {
            /** Writes the fields of [self] in element order. */
            fun `write$Self`(self: Metadata, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                // The indices follow the property order: product_version is 0 and register_name is
                // 4.
                output.encodeStringElement(serialDesc, 0, self.productVersion)
                output.encodeStringElement(serialDesc, 1, self.terminalSerialNumber)
                output.encodeStringElement(serialDesc, 2, self.orderId)
                output.encodeStringElement(serialDesc, 3, self.terminalLabel)
                output.encodeStringElement(serialDesc, 4, self.registerName)
            }
        }
    }
}
