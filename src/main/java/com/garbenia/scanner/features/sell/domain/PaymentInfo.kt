/*
 * Models one recorded payment with seven non-null values and three nullable ones, and supplies
 * both halves that PaymentInfoSerializer works with. Decoding goes through the internal
 * constructor, which takes a mask of the keys read plus nullable values. Its mask 1023 has the ten
 * low bits set, one for each element 0 to 9, and checkSeenFields runs before any !! is evaluated.
 * Encoding goes through write$Self, which writes the same ten elements in index order.
 */
package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import sale.serial.checkSeenFields
import app.serial.DecimalSerializer
import java.math.BigDecimal

@Serializable(with = PaymentInfoSerializer::class)
data class PaymentInfo(
    val id: String,
    val registerId: String,
    val registerSequenceId: String,
    val retailerPaymentTypeId: String,
    val paymentDate: String,
    @Serializable(with = DecimalSerializer::class)
    val amount: BigDecimal,
    val currency: String,
    val externalAttributes: PaymentAttribute?,
    val source: String?,
    val sourceId: String?
) {
    /** What PaymentInfoSerializer read: all ten keys are required. */
    internal constructor(
        seen: Int, id: String?, registerId: String?, registerSequenceId: String?, retailerPaymentTypeId: String?,
        paymentDate: String?, amount: BigDecimal?, currency: String?, externalAttributes: PaymentAttribute?, source: String?,
        sourceId: String?, @Suppress("UNUSED_PARAMETER") marker: Nothing?,
    ) : this(
        id.also { checkSeenFields(seen, 1023, PaymentInfoSerializer.descriptor) }!!, registerId!!, registerSequenceId!!,
        retailerPaymentTypeId!!, paymentDate!!, amount!!, currency!!, externalAttributes, source, sourceId,
    )

    /**
     * The element indices used here must stay in step with PaymentInfoSerializer.descriptor and
     * with the parameter order of the internal constructor.
     */
    companion object {
        /** Writes the fields of [self] in element order. */
        fun `write$Self`(self: PaymentInfo, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Elements 0 to 6 are non-null properties, so they are written without a null marker;
            // elements 7 to 9 below use the nullable form.
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeStringElement(serialDesc, 1, self.registerId)
            output.encodeStringElement(serialDesc, 2, self.registerSequenceId)
            output.encodeStringElement(serialDesc, 3, self.retailerPaymentTypeId)
            output.encodeStringElement(serialDesc, 4, self.paymentDate)
            // amount is a BigDecimal, which has no string element form, so it is written through
            // DecimalSerializer, the serializer its property annotation names.
            output.encodeSerializableElement(serialDesc, 5, DecimalSerializer, self.amount)
            output.encodeStringElement(serialDesc, 6, self.currency)
            // externalAttributes is written with PaymentAttributeSerializer, and a null value is
            // still written as an element.
            output.encodeNullableSerializableElement(serialDesc, 7, PaymentAttributeSerializer, self.externalAttributes)
            output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), self.source)
            output.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), self.sourceId)
        }
    }
}
