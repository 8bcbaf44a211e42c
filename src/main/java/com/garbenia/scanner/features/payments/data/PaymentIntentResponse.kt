/*
 * Holds the five string fields of a payment intent reply, three of them under snake_case keys, and
 * is read and written by PaymentIntentResponseSerializer. Its internal constructor passes the seen
 * mask to checkSeenFields with 31, which is the five low bits (1+2+4+8+16), before forcing each
 * value non-null with !!.
 */
package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import sale.serial.checkSeenFields
import payment.PaymentIntentResponseSerializer

@Serializable(with = PaymentIntentResponseSerializer::class)
data class PaymentIntentResponse(
    val id: String,
    @SerialName("client_secret") val clientSecret: String,
    @SerialName("capture_method") val captureMethod: String,
    val status: String,
    @SerialName("on_behalf_of") val onBehalfOf: String
) {
    /** What PaymentIntentResponseSerializer read: all five keys are required. */
    internal constructor(
        seen: Int, id: String?, clientSecret: String?, captureMethod: String?, status: String?, onBehalfOf: String?,
        @Suppress("UNUSED_PARAMETER") marker: Nothing?,
    ) : this(id.also { checkSeenFields(seen, 31, PaymentIntentResponseSerializer.descriptor) }!!, clientSecret!!, captureMethod!!, status!!, onBehalfOf!!)

    /**
     * write$Self is the writing counterpart of the seen-mask constructor and writes by index
     * against whatever descriptor it is given.
     */
    companion object {
        /** Writes the fields of [self] in element order. */
        fun `write$Self`(self: PaymentIntentResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Indices 0 to 4 follow constructor order, and each field goes out as a plain string
            // element because none of them is nullable.
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeStringElement(serialDesc, 1, self.clientSecret)
            output.encodeStringElement(serialDesc, 2, self.captureMethod)
            output.encodeStringElement(serialDesc, 3, self.status)
            output.encodeStringElement(serialDesc, 4, self.onBehalfOf)
        }
    }
}
