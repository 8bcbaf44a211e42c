/*
 * Models the JSON body of a captured payment as a tree of data classes. The response holds a list
 * of tenders, and each tender holds card details, with a nested card, and EMV data. Each class
 * pairs an internal read-side constructor with a companion `write$Self` routine. The constructor
 * takes a seen-fields bit set and possibly-null values, and checks the set before building the
 * object. The routine writes the fields by element index. Write indices, the child-serializer
 * table and constructor parameter order must all agree, so adding or moving a field means changing
 * them together.
 */
package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import payment.CapturePaymentResponseSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import sale.serial.checkSeenFields

/**
 * Every property is non-null, so a response exists only once all ten values were supplied.
 * Nullable forms appear only in the internal constructor, whose mask check runs first because it
 * is chained onto the first argument with `also`, before any `!!` on the later arguments.
 */
@Serializable(with = CapturePaymentResponseSerializer::class)
data class CapturePaymentResponse(
    val id: String,
    @SerialName("register_sale_payment_id") val registerSalePaymentId: String,
    @SerialName("retailer_id") val retailerId: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    val tenders: List<Tender>,
    @SerialName("register_id") val registerId: String,
    @SerialName("retailer_payment_type_id") val retailerPaymentTypeId: String,
    @SerialName("payment_type_id") val paymentTypeId: Int,
    val status: String,
) {
    /** What CapturePaymentResponseSerializer read: all ten keys are required. */
    @Suppress("UNCHECKED_CAST")
    internal constructor(
        seen: Int, id: String?, registerSalePaymentId: String?, retailerId: String?, createdAt: String?, updatedAt: String?,
        tenders: List<*>?, registerId: String?, retailerPaymentTypeId: String?, paymentTypeId: Int, status: String?,
        @Suppress("UNUSED_PARAMETER") marker: Nothing?,
    ) : this(
        id.also { checkSeenFields(seen, 1023, CapturePaymentResponseSerializer.descriptor) }!!, registerSalePaymentId!!, retailerId!!,
        createdAt!!, updatedAt!!, tenders as List<Tender>, registerId!!, retailerPaymentTypeId!!, paymentTypeId, status!!,
    )

    /**
     * The companion exposes what the serializer uses: the shared child-serializer table and the
     * write routine.
     */
    companion object {
        /** The tenders' serializer at index 5, as the plugin's child-serializer table holds it. */
        val `$childSerializers`: Array<Lazy<KSerializer<*>>> get() = capturePaymentResponseChildSerializers

        /** Writes the fields of [self] in element order. */
        fun `write$Self`(self: CapturePaymentResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Indices 0 to 9 line up with the read mask 1023, which is 2^10 - 1 with one bit per
            // element, and with the child-serializer table entries.
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeStringElement(serialDesc, 1, self.registerSalePaymentId)
            output.encodeStringElement(serialDesc, 2, self.retailerId)
            output.encodeStringElement(serialDesc, 3, self.createdAt)
            output.encodeStringElement(serialDesc, 4, self.updatedAt)
            // A fresh ListSerializer wrapping TenderSerializer is built on each write, the same
            // pairing that index 5 of the child-serializer table creates lazily.
            output.encodeSerializableElement(serialDesc, 5, ListSerializer(TenderSerializer), self.tenders)
            output.encodeStringElement(serialDesc, 6, self.registerId)
            output.encodeStringElement(serialDesc, 7, self.retailerPaymentTypeId)
            // This is the only Int element. On read it is a primitive with no `!!`, so a missing
            // key is caught only through the seen mask.
            output.encodeIntElement(serialDesc, 8, self.paymentTypeId)
            output.encodeStringElement(serialDesc, 9, self.status)
        }
    }

    /**
     * All four properties are nullable, so the read constructor asserts nothing and passes values
     * through. A key sent as null and a missing key differ only in the seen mask, where 15 sets
     * bits 0 to 3.
     */
    @Serializable(with = CardSerializer::class)
    data class Card(
        val brand: String?,
        val type: String?,
        @SerialName("last_four") val lastFour: String?,
        val fingerprint: String?
    ) {
        /** What CardSerializer read: all four keys are required, each may be null. */
        internal constructor(seen: Int, brand: String?, type: String?, lastFour: String?, fingerprint: String?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
            this(brand.also { checkSeenFields(seen, 15, CardSerializer.descriptor) }, type, lastFour, fingerprint)

        /**
         * Unlike the response and tender routines, this write routine is internal.
         */
        companion object {
            /** Writes the fields of [self] in element order. */
            internal fun `write$Self$app_release`(self: Card, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                // Nullable strings use the nullable element call with String.serializer(), so a
                // null value reaches the encoder as null.
                output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.brand)
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.type)
                output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.lastFour)
                output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.fingerprint)
            }
        }
    }

    /**
     * Three nullable strings plus a required card. On read the card gets `!!` after the mask
     * check, so a card key that is present but null fails there.
     */
    @Serializable(with = CardDetailsSerializer::class)
    data class CardDetails(
        @SerialName("entry_method") val entryMethod: String?,
        @SerialName("auth_code") val authCode: String?,
        @SerialName("auth_result") val authResult: String?,
        val card: Card
    ) {
        /** What CardDetailsSerializer read: all four keys are required. */
        internal constructor(seen: Int, entryMethod: String?, authCode: String?, authResult: String?, card: Card?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
            this(entryMethod.also { checkSeenFields(seen, 15, CardDetailsSerializer.descriptor) }, authCode, authResult, card!!)

        companion object {
            /** Writes the fields of [self] in element order. */
            internal fun `write$Self$app_release`(self: CardDetails, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.entryMethod)
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.authCode)
                output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.authResult)
                // The card is non-null, so the plain serializable element call with CardSerializer
                // is used here, unlike the three nullable strings above.
                output.encodeSerializableElement(serialDesc, 3, CardSerializer, self.card)
            }
        }
    }

    /**
     * Same shape as Card: four nullable strings, read mask 15, and no non-null assertions on read.
     */
    @Serializable(with = EmvSerializer::class)
    data class Emv(
        val aid: String?,
        @SerialName("application_preferred_name") val applicationPreferredName: String?,
        val cryptogram: String?,
        val tags: String?
    ) {
        /** What EmvSerializer read: all four keys are required, each may be null. */
        internal constructor(seen: Int, aid: String?, applicationPreferredName: String?, cryptogram: String?, tags: String?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
            this(aid.also { checkSeenFields(seen, 15, EmvSerializer.descriptor) }, applicationPreferredName, cryptogram, tags)

        companion object {
            /** Writes the fields of [self] in element order. */
            internal fun `write$Self$app_release`(self: Emv, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.aid)
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.applicationPreferredName)
                output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.cryptogram)
                output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.tags)
            }
        }
    }

    /**
     * Ten required elements, read mask 1023. The amount is a Long primitive, so like paymentTypeId
     * it has no `!!` in the read constructor and relies on the seen mask alone.
     */
    @Serializable(with = TenderSerializer::class)
    data class Tender(
        val id: String,
        @SerialName("transaction_id") val transactionId: String,
        @SerialName("external_transaction_id") val externalTransactionId: String,
        @SerialName("created_at") val createdAt: String,
        val currency: String,
        val amount: Long,
        val type: String,
        val status: String,
        @SerialName("card_details") val cardDetails: CardDetails,
        val emv: Emv
    ) {
        /** What TenderSerializer read: all ten keys are required. */
        internal constructor(
            seen: Int, id: String?, transactionId: String?, externalTransactionId: String?, createdAt: String?, currency: String?,
            amount: Long, type: String?, status: String?, cardDetails: CardDetails?, emv: Emv?, @Suppress("UNUSED_PARAMETER") marker: Nothing?,
        ) : this(
            id.also { checkSeenFields(seen, 1023, TenderSerializer.descriptor) }!!, transactionId!!, externalTransactionId!!, createdAt!!,
            currency!!, amount, type!!, status!!, cardDetails!!, emv!!,
        )

        /**
         * This routine is public, while the Card, CardDetails and Emv routines are internal with
         * suffixed names.
         */
        companion object {
            /** Writes the fields of [self] in element order. */
            fun `write$Self`(self: Tender, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                output.encodeStringElement(serialDesc, 0, self.id)
                output.encodeStringElement(serialDesc, 1, self.transactionId)
                output.encodeStringElement(serialDesc, 2, self.externalTransactionId)
                output.encodeStringElement(serialDesc, 3, self.createdAt)
                output.encodeStringElement(serialDesc, 4, self.currency)
                // In Tender, index 5 is the Long amount; in the response, index 5 is the tender
                // list. Indices are per-descriptor.
                output.encodeLongElement(serialDesc, 5, self.amount)
                output.encodeStringElement(serialDesc, 6, self.type)
                output.encodeStringElement(serialDesc, 7, self.status)
                // Nested objects are non-null, so they go through the plain serializable call with
                // their own serializers.
                output.encodeSerializableElement(serialDesc, 8, CardDetailsSerializer, self.cardDetails)
                output.encodeSerializableElement(serialDesc, 9, EmvSerializer, self.emv)
            }
        }
    }
}

/**
 * Holds ten lazies, created once when the file's values are initialised. Every read of
 * `$childSerializers` returns this same array, and each entry builds its serializer only on first
 * access. For example, entry 5 yields ListSerializer(TenderSerializer), entry 8 yields
 * Int.serializer(), and entries 0 to 4, 6, 7 and 9 yield String.serializer().
 */
private val capturePaymentResponseChildSerializers: Array<Lazy<KSerializer<*>>> = Array(10) { i ->
    when (i) {
        // Matches index 5 of the response write routine.
        5 -> lazy { ListSerializer(TenderSerializer) }
        // Matches index 8, the Int paymentTypeId, in the response write routine.
        8 -> lazy { Int.serializer() }
        else -> lazy { String.serializer() }
    }
}
