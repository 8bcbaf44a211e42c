/*
 * Converts SubmittableSale to and from a kotlinx.serialization structure of eleven required
 * elements: ids, a status, tax and price totals as BigDecimal, a note, and lists of products,
 * payments and adjustments. The serializers for status and the three lists are not built here but
 * taken by index from SubmittableSale.`$childSerializers`, so that array and this descriptor must
 * keep the same indexes. deserialize collects each element into a nullable local, casts the
 * results of those shared serializers to the field types, and tracks presence in an eleven-bit
 * mask before calling the constructor. serialize opens the structure and leaves the element
 * writing to SubmittableSale.`write$Self`.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import serializers.BigDecimalSerializer
import java.math.BigDecimal

@OptIn(ExperimentalSerializationApi::class)
object SubmittableSaleSerializer : GeneratedSerializer<SubmittableSale> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.SubmittableSale", this, 11).apply {
            addElement("id", false)
            addElement("status", false)
            addElement("customer_id", false)
            addElement("register_id", false)
            addElement("user_id", false)
            addElement("total_tax", false)
            addElement("total_price", false)
            addElement("note", false)
            addElement("register_sale_products", false)
            addElement("register_sale_payments", false)
            addElement("adjustments", false)
        }

    /**
     * Indexes 1, 8, 9 and 10 reuse the serializers from SubmittableSale.`$childSerializers`.
     * customer_id at index 2 and adjustments at index 10 are wrapped as nullable, while note and
     * the other ids are non-null strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            SubmittableSale.`$childSerializers`[1].value,
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            BigDecimalSerializer,
            BigDecimalSerializer,
            String.serializer(),
            SubmittableSale.`$childSerializers`[8].value,
            SubmittableSale.`$childSerializers`[9].value,
            SubmittableSale.`$childSerializers`[10].value.nullable,
        )
    }

    /**
     * The suppression covers the casts of decoded results to List types with a specific element
     * type, which cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SubmittableSale {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // The array is fetched once, so every branch below indexes the same serializers.
        val children = SubmittableSale.`$childSerializers`

        var id: String? = null
        var status: SubmittableSale.SubmittableSaleStatus? = null
        var customerId: String? = null
        var registerId: String? = null
        var userId: String? = null
        var totalTax: BigDecimal? = null
        var price: BigDecimal? = null
        var note: String? = null
        var products: List<SubmittableSale.RegisterSaleProduct?>? = null
        var payments: List<SubmittableSale.RegisterSalePayment?>? = null
        var adjustments: List<SubmittableSale.Adjustments>? = null
        // One bit per element read; the deserialization constructor checks it for missing fields
        var seenMask = 0

        // A sequential format yields all eleven elements in order, so mask 2047 sets bits 0
        // through 10 at once.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor, 0)
            // Results from the shared serializers are cast to each field's type. Status and the
            // product and payment lists are cast as non-null, while adjustments keeps a nullable
            // list type because index 10 accepts null.
            status = compositeDecoder.decodeSerializableElement(descriptor, 1, children[1].value, null) as SubmittableSale.SubmittableSaleStatus
            // customer_id and adjustments use decodeNullableSerializableElement, so an encoded
            // null still counts as present and sets its bit.
            customerId = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            registerId = compositeDecoder.decodeStringElement(descriptor, 3)
            userId = compositeDecoder.decodeStringElement(descriptor, 4)
            totalTax = compositeDecoder.decodeSerializableElement(descriptor, 5, BigDecimalSerializer, null)
            price = compositeDecoder.decodeSerializableElement(descriptor, 6, BigDecimalSerializer, null)
            note = compositeDecoder.decodeStringElement(descriptor, 7)
            products = compositeDecoder.decodeSerializableElement(descriptor, 8, children[8].value, null) as List<SubmittableSale.RegisterSaleProduct?>
            payments = compositeDecoder.decodeSerializableElement(descriptor, 9, children[9].value, null) as List<SubmittableSale.RegisterSalePayment?>
            adjustments = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, children[10].value, null) as List<SubmittableSale.Adjustments>?
            seenMask = 2047
        } else {
            var decodeDone = false
            while (!decodeDone) {
                // Out of order: -1 ends the loop, 0 to 10 each decode one element and OR in its
                // bit, and any other index throws UnknownFieldException. For example, input with
                // only id, status and note sets 1, 2 and 0x80, giving 0x83, which is 131.
                val currentField = compositeDecoder.decodeElementIndex(descriptor)
                when (currentField) {
                    -1 -> {
                        decodeDone = true
                    }
                    0 -> {
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        // The status read so far is passed as the previous value in case the key
                        // repeats.
                        status = compositeDecoder.decodeSerializableElement(descriptor, 1, children[1].value, status) as SubmittableSale.SubmittableSaleStatus
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        customerId = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), customerId)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        registerId = compositeDecoder.decodeStringElement(descriptor, 3)
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        userId = compositeDecoder.decodeStringElement(descriptor, 4)
                        seenMask = seenMask or 0x10
                    }
                    5 -> {
                        totalTax = compositeDecoder.decodeSerializableElement(descriptor, 5, BigDecimalSerializer, totalTax)
                        seenMask = seenMask or 0x20
                    }
                    6 -> {
                        price = compositeDecoder.decodeSerializableElement(descriptor, 6, BigDecimalSerializer, price)
                        seenMask = seenMask or 0x40
                    }
                    7 -> {
                        note = compositeDecoder.decodeStringElement(descriptor, 7)
                        seenMask = seenMask or 0x80
                    }
                    8 -> {
                        // The list already decoded is passed as the previous value on a repeated
                        // register_sale_products key, and payments and adjustments are handled the
                        // same way.
                        products = compositeDecoder.decodeSerializableElement(descriptor, 8, children[8].value, products) as List<SubmittableSale.RegisterSaleProduct?>
                        seenMask = seenMask or 0x100
                    }
                    9 -> {
                        payments = compositeDecoder.decodeSerializableElement(descriptor, 9, children[9].value, payments) as List<SubmittableSale.RegisterSalePayment?>
                        seenMask = seenMask or 0x200
                    }
                    10 -> {
                        // Unlike products and payments, adjustments may be null, so its cast keeps
                        // the nullable list type.
                        adjustments =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, 10, children[10].value, adjustments) as List<SubmittableSale.Adjustments>?
                        seenMask = seenMask or 0x400
                    }
                    else -> throw UnknownFieldException(currentField)
                }
            }
        }
        // The structure is closed before the constructor runs. The constructor receives the mask
        // first and then the values in descriptor order.
        compositeDecoder.endStructure(descriptor)
        return SubmittableSale(
            seenMask,
            id,
            status,
            customerId,
            registerId,
            userId,
            totalTax,
            price,
            note,
            products,
            payments,
            adjustments,
            null
        )
    }

    /**
     * Encoding must open the structure, call write$Self with this same descriptor so the element
     * indexes match, and then close the structure.
     */
    override fun serialize(encoder: Encoder, value: SubmittableSale) {
        val descriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        SubmittableSale.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
