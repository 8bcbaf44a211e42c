/*
 * Models a sale as serializable data and ties each class to a named serializer. Decoding ends in
 * the internal constructors. Each one takes nullable decoded values and a bitmask of the keys
 * read, calls checkSeenFields with the full mask before any null assertion, and then delegates to
 * the primary constructor. Encoding goes the other way, through companion writers that emit fields
 * by element index. Those indexes, the order of the child serializer array and each serializer's
 * descriptor must stay in step. The product, payment and adjustment lists are written with list
 * serializers built from their element classes' serializers.
 */
package com.garbenia.scanner.features.sell.domain

import app.serial.DecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import sale.serial.checkSeenFields

/**
 * Only customerId and adjustments may be null. In the internal constructor, checkSeenFields runs
 * inside id.also before the first !! is evaluated, so the seen-mask check comes ahead of every
 * null assertion. The mask 2047 is 2^11−1, the low eleven bits, one for each element index 0–10
 * written below. The marker parameter is typed Nothing?, so only null can be passed to it.
 */
@Serializable(with = SubmittableSaleSerializer::class)
data class SubmittableSale(
    val id: String,
    val status: SubmittableSaleStatus,
    @SerialName("customer_id") val customerId: String?,
    @SerialName("register_id") val registerId: String,
    @SerialName("user_id") val userId: String,
    @Serializable(with = DecimalSerializer::class)
    @SerialName("total_tax") val totalTax: BigDecimal,
    @Serializable(with = DecimalSerializer::class)
    @SerialName("total_price") val totalPrice: BigDecimal,
    val note: String,
    @SerialName("register_sale_products") val registerSaleProducts: List<RegisterSaleProduct>,
    @SerialName("register_sale_payments") val registerSalePayments: List<RegisterSalePayment>,
    val adjustments: List<Adjustments>?,
) {
    /** What SubmittableSaleSerializer read: all eleven keys are required. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(
        seen: Int, id: String?, status: SubmittableSaleStatus?, customerId: String?, registerId: String?, userId: String?,
        totalTax: BigDecimal?, totalPrice: BigDecimal?, note: String?, registerSaleProducts: List<RegisterSaleProduct?>?,
        registerSalePayments: List<RegisterSalePayment?>?, adjustments: List<Adjustments>?, @Suppress("UNUSED_PARAMETER") marker: Nothing?,
    ) : this(
        id.also { checkSeenFields(seen, 2047, SubmittableSaleSerializer.descriptor) }!!, status!!, customerId, registerId!!, userId!!,
        totalTax!!, totalPrice!!, note!!, registerSaleProducts as List<RegisterSaleProduct>,
        registerSalePayments as List<RegisterSalePayment>, adjustments,
    )

    /**
     * Each read of $childSerializers casts the file-level array again. That array holds one lazy
     * entry per element index 0–10, so each child serializer is built on first use and then
     * reused.
     */
    companion object {
        /** The serializers of the status and the three lists (elements 1, 8, 9, 10), by element index. */
        @Suppress("UNCHECKED_CAST")
        val `$childSerializers`: Array<Lazy<KSerializer<Any>>> get() = submittableSaleChildSerializers as Array<Lazy<KSerializer<Any>>>

        /** Writes the fields of [self] in element order. */
        fun `write$Self`(self: SubmittableSale, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // These indexes must match SubmittableSaleSerializer.descriptor and the child
            // serializer array. A value written under an index takes whatever key the descriptor
            // has at that index.
            output.encodeStringElement(serialDesc, 0, self.id)
            // The enum's generated serializer writes the @SerialName text, so ON_ACCOUNT goes out
            // as "ONACCOUNT".
            output.encodeSerializableElement(serialDesc, 1, SubmittableSaleStatus.serializer(), self.status)
            // A null customerId goes to the encoder through the nullable path; this method does
            // not skip it.
            output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.customerId)
            output.encodeStringElement(serialDesc, 3, self.registerId)
            output.encodeStringElement(serialDesc, 4, self.userId)
            // totalTax and totalPrice use DecimalSerializer, the same serializer held at indexes 5
            // and 6 of the child serializer array.
            output.encodeSerializableElement(serialDesc, 5, DecimalSerializer, self.totalTax)
            output.encodeSerializableElement(serialDesc, 6, DecimalSerializer, self.totalPrice)
            output.encodeStringElement(serialDesc, 7, self.note)
            // Each product is written through RegisterSaleProductSerializer. An empty list is
            // still passed to the encoder as an element.
            output.encodeSerializableElement(serialDesc, 8, ListSerializer(RegisterSaleProductSerializer), self.registerSaleProducts)
            output.encodeSerializableElement(serialDesc, 9, ListSerializer(SubmittableSaleRegisterSalePaymentSerializer), self.registerSalePayments)
            // A null adjustments value goes through the nullable path. A non-null list is written
            // with SubmittableSaleAdjustmentsSerializer for each entry.
            output.encodeNullableSerializableElement(serialDesc, 10, ListSerializer(SubmittableSaleAdjustmentsSerializer), self.adjustments)
        }
    }

    @Serializable
    enum class SubmittableSaleStatus {
        @SerialName("SAVED")
        SAVED,

        @SerialName("CLOSED")
        CLOSED,

        @SerialName("ONACCOUNT")
        ON_ACCOUNT,

        @SerialName("LAYBY")
        LAYBY,

        @SerialName("ONACCOUNT_CLOSED")
        ON_ACCOUNT_CLOSED,

        @SerialName("LAYBY_CLOSED")
        LAYBY_CLOSED,

        @SerialName("AWAITING_DISPATCH")
        AWAITING_DISPATCH,

        @SerialName("AWAITING_PICKUP")
        AWAITING_PICKUP,

        @SerialName("DISPATCHED_CLOSED")
        DISPATCHED_CLOSED,

        @SerialName("PICKED_UP_CLOSED")
        PICKED_UP_CLOSED,

        @SerialName("VOIDED")
        VOIDED,

        @SerialName("VALID")
        VALID;

        // Same text as the serialized names.
        override fun toString(): String {
            // The when is used as an expression and covers each constant, so adding a constant
            // without a branch here fails to compile. name still returns the constant name:
            // ON_ACCOUNT.name is "ON_ACCOUNT", while toString() gives "ONACCOUNT".
            return when (this) {
                SAVED -> "SAVED"
                CLOSED -> "CLOSED"
                ON_ACCOUNT -> "ONACCOUNT"
                LAYBY -> "LAYBY"
                ON_ACCOUNT_CLOSED -> "ONACCOUNT_CLOSED"
                LAYBY_CLOSED -> "LAYBY_CLOSED"
                AWAITING_DISPATCH -> "AWAITING_DISPATCH"
                AWAITING_PICKUP -> "AWAITING_PICKUP"
                DISPATCHED_CLOSED -> "DISPATCHED_CLOSED"
                PICKED_UP_CLOSED -> "PICKED_UP_CLOSED"
                VOIDED -> "VOIDED"
                VALID -> "VALID"
            }
        }
    }

    /**
     * Every field is non-null. The internal constructor checks the mask 255, the low eight bits
     * for indexes 0–7, before its assertions. priceSet arrives as a plain Int and is passed
     * through with no null check.
     */
    @Serializable(with = RegisterSaleProductSerializer::class)
    data class RegisterSaleProduct(
        val id: String,
        @SerialName("product_id") val productId: String,
        @Serializable(with = DecimalSerializer::class)
        val price: BigDecimal,
        @SerialName("price_set") val priceSet: Int,
        @Serializable(with = DecimalSerializer::class)
        val discount: BigDecimal,
        @Serializable(with = DecimalSerializer::class)
        val tax: BigDecimal,
        @SerialName("tax_id") val taxId: String,
        @Serializable(with = DecimalSerializer::class)
        val quantity: BigDecimal,
    ) {
        /** What RegisterSaleProductSerializer read: all eight keys are required. */
        internal constructor(
            seen: Int, id: String?, productId: String?, price: BigDecimal?, priceSet: Int, discount: BigDecimal?, tax: BigDecimal?,
            taxId: String?, quantity: BigDecimal?, @Suppress("UNUSED_PARAMETER") marker: Nothing?,
        ) : this(
            id.also { checkSeenFields(seen, 255, RegisterSaleProductSerializer.descriptor) }!!, productId!!, price!!, priceSet,
            discount!!, tax!!, taxId!!, quantity!!,
        )

        /**
         * Writes indexes 0–7 in declaration order. priceSet is the one primitive and goes out with
         * encodeIntElement; the four amounts go through DecimalSerializer.
         */
        companion object {
            /** Writes the fields of [self] in element order. */
            internal fun `write$Self$app_release`(self: RegisterSaleProduct, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                output.encodeStringElement(serialDesc, 0, self.id)
                output.encodeStringElement(serialDesc, 1, self.productId)
                output.encodeSerializableElement(serialDesc, 2, DecimalSerializer, self.price)
                output.encodeIntElement(serialDesc, 3, self.priceSet)
                output.encodeSerializableElement(serialDesc, 4, DecimalSerializer, self.discount)
                output.encodeSerializableElement(serialDesc, 5, DecimalSerializer, self.tax)
                output.encodeStringElement(serialDesc, 6, self.taxId)
                output.encodeSerializableElement(serialDesc, 7, DecimalSerializer, self.quantity)
            }
        }
    }

    /**
     * The constructor's mask is 511, nine bits for indexes 0–8. paymentData, source and sourceId
     * are nullable, so a key counted as seen may still carry null for them. The other strings, the
     * Int and amount are required non-null.
     */
    @Serializable(with = SubmittableSaleRegisterSalePaymentSerializer::class)
    data class RegisterSalePayment(
        val id: String,
        @SerialName("register_id") val registerId: String,
        @SerialName("payment_type_id") val paymentTypeId: Int,
        @SerialName("retailer_payment_type_id") val retailerPaymentTypeId: String,
        @Serializable(with = DecimalSerializer::class)
        val amount: BigDecimal,
        val currency: String,
        @SerialName("payment_data") val paymentData: String?,
        val source: String?,
        @SerialName("source_id") val sourceId: String?,
    ) {
        /** What SubmittableSaleRegisterSalePaymentSerializer read: all nine keys are required. */
        internal constructor(
            seen: Int, id: String?, registerId: String?, paymentTypeId: Int, retailerPaymentTypeId: String?, amount: BigDecimal?,
            currency: String?, paymentData: String?, source: String?, sourceId: String?, @Suppress("UNUSED_PARAMETER") marker: Nothing?,
        ) : this(
            id.also { checkSeenFields(seen, 511, SubmittableSaleRegisterSalePaymentSerializer.descriptor) }!!, registerId!!,
            paymentTypeId, retailerPaymentTypeId!!, amount!!, currency!!, paymentData, source, sourceId,
        )

        companion object {
            /** Writes the fields of [self] in element order. */
            fun writeSelf(self: RegisterSalePayment, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                output.encodeStringElement(serialDesc, 0, self.id)
                output.encodeStringElement(serialDesc, 1, self.registerId)
                output.encodeIntElement(serialDesc, 2, self.paymentTypeId)
                output.encodeStringElement(serialDesc, 3, self.retailerPaymentTypeId)
                output.encodeSerializableElement(serialDesc, 4, DecimalSerializer, self.amount)
                output.encodeStringElement(serialDesc, 5, self.currency)
                // The three trailing nullable fields go through encodeNullableSerializableElement,
                // so this method hands a null to the encoder rather than leaving it out.
                output.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), self.paymentData)
                output.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), self.source)
                output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), self.sourceId)
            }
        }
    }

    /**
     * No field of SubmittableSale in this file has type Card, so it is reached only through its
     * own serializer here. Its constructor's mask 15 covers indexes 0–3, all four of them non-null
     * strings.
     */
    @Serializable(with = SubmittableSaleCardSerializer::class)
    data class Card(
        @SerialName("entry_method") val entryMethod: String,
        val brand: String,
        val type: String,
        @SerialName("last_four") val lastFourDigits: String,
    ) {
        /** What SubmittableSaleCardSerializer read: all four keys are required. */
        internal constructor(
            seen: Int, entryMethod: String?, brand: String?, type: String?, lastFourDigits: String?, @Suppress("UNUSED_PARAMETER") marker: Nothing?,
        ) : this(entryMethod.also { checkSeenFields(seen, 15, SubmittableSaleCardSerializer.descriptor) }!!, brand!!, type!!, lastFourDigits!!)

        companion object {
            /** Writes the fields of [self] in element order. */
            fun writeSelf(self: Card, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                // All four values use encodeStringElement because none of them is nullable.
                output.encodeStringElement(serialDesc, 0, self.entryMethod)
                output.encodeStringElement(serialDesc, 1, self.brand)
                output.encodeStringElement(serialDesc, 2, self.type)
                output.encodeStringElement(serialDesc, 3, self.lastFourDigits)
            }
        }
    }

    /**
     * The constructor's mask 127 covers the seven indexes 0–6. Every field is non-null, and value
     * is the only decimal, written through DecimalSerializer.
     */
    @Serializable(with = SubmittableSaleAdjustmentsSerializer::class)
    data class Adjustments(
        @SerialName("target_type") val targetType: String,
        @SerialName("value_type") val valueType: String,
        @SerialName("target_method") val targetMethod: String,
        @SerialName("source_id") val sourceId: String,
        @Serializable(with = DecimalSerializer::class)
        val value: BigDecimal,
        val type: String,
        val name: String,
    ) {
        /** What SubmittableSaleAdjustmentsSerializer read: all seven keys are required. */
        internal constructor(
            seen: Int, targetType: String?, valueType: String?, targetMethod: String?, sourceId: String?, value: BigDecimal?,
            type: String?, name: String?, @Suppress("UNUSED_PARAMETER") marker: Nothing?,
        ) : this(
            targetType.also { checkSeenFields(seen, 127, SubmittableSaleAdjustmentsSerializer.descriptor) }!!, valueType!!,
            targetMethod!!, sourceId!!, value!!, type!!, name!!,
        )

        companion object {
            /** Writes the fields of [self] in element order. */
            fun `write$Self`(self: Adjustments, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                output.encodeStringElement(serialDesc, 0, self.targetType)
                output.encodeStringElement(serialDesc, 1, self.valueType)
                output.encodeStringElement(serialDesc, 2, self.targetMethod)
                output.encodeStringElement(serialDesc, 3, self.sourceId)
                output.encodeSerializableElement(serialDesc, 4, DecimalSerializer, self.value)
                output.encodeStringElement(serialDesc, 5, self.type)
                output.encodeStringElement(serialDesc, 6, self.name)
            }
        }
    }

    /**
     * Unlike the other nested classes, Tag uses the plugin-generated serializer. With no default
     * values, both name and value are required when decoding. No field in this file refers to it.
     */
    @Serializable
    data class Tag(
        val name: String,
        val value: String,
    )
}

/**
 * Entry i is the serializer for element i. For example, index 1 is the status enum serializer and
 * index 2 is the nullable String serializer for customer_id. Each lazy builds its serializer on
 * first access and keeps it. The array is typed with a star projection and is cast to
 * KSerializer<Any> only by $childSerializers.
 */
private val submittableSaleChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
    lazy { String.serializer() }, lazy { SubmittableSale.SubmittableSaleStatus.serializer() }, lazy { String.serializer().nullable },
    lazy { String.serializer() }, lazy { String.serializer() }, lazy { DecimalSerializer }, lazy { DecimalSerializer },
    lazy { String.serializer() }, lazy { ListSerializer(RegisterSaleProductSerializer) },
    lazy { ListSerializer(SubmittableSaleRegisterSalePaymentSerializer) }, lazy { ListSerializer(SubmittableSaleAdjustmentsSerializer) },
)
