// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garbenia.scanner.features.sell.local

import com.garbenia.scanner.features.sell.domain.LineItem
import com.garbenia.scanner.features.sell.domain.CustomField
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import app.serial.DecimalSerializer
import java.math.BigDecimal

/**
 * Converts LineItemDto to and from the kotlinx.serialization encoded form as a structure of 14
 * elements, numbered 0 to 13. Each element is described by the descriptor and decoded with the
 * matching entry of childSerializers. The custom fields (10) and fulfilment type (11) take their
 * serializers from LineItemDto's lazily built `$childSerializers` array. Decoding fills a local
 * variable for each element and keeps a bit mask of the elements it read, then passes that mask
 * and the values to LineItemDto's constructor. Encoding hands the whole job to LineItemDto's
 * `write$Self` inside an open structure.
 */
@OptIn(InternalSerializationApi::class)
object LineItemDtoSerializer : GeneratedSerializer<LineItemDto> {
    /**
     * The descriptor is registered under the fully qualified class name and sized for exactly 14
     * elements. The addElement calls must run in index order, because each name's position becomes
     * the index that the decoder returns and the serializers use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.local.LineItemDto", this, 14).apply {
            // The second argument false marks the element as not optional. It applies to all 14
            // elements, the nullable ones included.
            addElement("id", false)
            addElement("productId", false)
            addElement("name", false)
            addElement("variantName", false)
            addElement("quantity", false)
            addElement("note", false)
            addElement("originalPrice", false)
            addElement("overridePrice", false)
            addElement("discount", false)
            addElement("salespersonId", false)
            addElement("customFields", false)
            addElement("fulfilmentType", false)
            addElement("isTaxRemoved", false)
            addElement("isInventoryTracked", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // These entries are Lazy values, and only slots 10 and 11 are read here, through `.value`.
        // The other slots get serializers built directly in this method.
        val lazySerializers = LineItemDto.`$childSerializers`
        // The order of this array must match the descriptor indices: position 4 is quantity's
        // DecimalSerializer, and position 11 is the fulfilment type serializer made nullable.
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            DecimalSerializer,
            String.serializer(),
            DecimalSerializer,
            DecimalSerializer.nullable,
            DecimalSerializer.nullable,
            String.serializer().nullable,
            lazySerializers[10].value,
            (lazySerializers[11].value as KSerializer<LineItem.FulfilmentType>).nullable,
            Boolean.serializer(),
            Boolean.serializer(),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LineItemDto =
        decoder.decodeStructure(descriptor) {
            // The same lazy array supplies the element serializers for custom fields and
            // fulfilment type in both decoding paths below.
            val lazySerializers = LineItemDto.`$childSerializers`
            // Bit mask of the elements that were read
            var seen = 0
            // Every element starts as null so that a missing element can be told apart from one
            // that was read; the two booleans are the exception.
            var id: String? = null
            var productId: String? = null
            var name: String? = null
            var variantName: String? = null
            var quantity: BigDecimal? = null
            var note: String? = null
            var originalPrice: BigDecimal? = null
            var overridePrice: BigDecimal? = null
            var discount: BigDecimal? = null
            var salespersonId: String? = null
            var customFields: List<CustomField>? = null
            var fulfilmentType: LineItem.FulfilmentType? = null
            // Booleans cannot be null, so an absent flag stays false and only its bit in seen
            // records whether it arrived.
            var isTaxRemoved = false
            var isInventoryTracked = false

            // When the format promises that all elements come in index order, each one is read
            // once with no index lookup.
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                productId = decodeStringElement(descriptor, 1)
                name = decodeStringElement(descriptor, 2)
                // In this path null is passed as the previous value, because no element has been
                // read before.
                variantName = decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
                quantity = decodeSerializableElement(descriptor, 4, DecimalSerializer, null)
                note = decodeStringElement(descriptor, 5)
                originalPrice = decodeSerializableElement(descriptor, 6, DecimalSerializer, null)
                overridePrice = decodeNullableSerializableElement(descriptor, 7, DecimalSerializer, null)
                discount = decodeNullableSerializableElement(descriptor, 8, DecimalSerializer, null)
                salespersonId = decodeNullableSerializableElement(descriptor, 9, String.serializer(), null)
                customFields = decodeSerializableElement(
                    descriptor,
                    10,
                    lazySerializers[10].value as DeserializationStrategy<List<CustomField>>,
                    null
                )
                fulfilmentType = decodeNullableSerializableElement(
                    descriptor,
                    11,
                    lazySerializers[11].value as DeserializationStrategy<LineItem.FulfilmentType>,
                    null
                )
                isTaxRemoved = decodeBooleanElement(descriptor, 12)
                isInventoryTracked = decodeBooleanElement(descriptor, 13)
                // 0x3FFF sets bits 0 through 13, one for each of the 14 elements, so every element
                // counts as present.
                seen = 0x3FFF
            } else {
                var reading = true
                while (reading) {
                    // The format decides the order here, so elements may arrive in any sequence
                    // and some may be missing.
                    val index = decodeElementIndex(descriptor)
                    when (index) {
                        // DECODE_DONE ends the loop; any element that never arrived keeps its
                        // initial value and a clear bit.
                        CompositeDecoder.DECODE_DONE -> reading = false

                        // Each case sets bit (1 shl index), so index 0 sets 0x1. If only id and
                        // quantity arrive, seen ends as 0x1 or 0x10 = 0x11.
                        0 -> {
                            id = decodeStringElement(descriptor, 0)
                            seen = seen or 0x1
                        }

                        1 -> {
                            productId = decodeStringElement(descriptor, 1)
                            seen = seen or 0x2
                        }

                        2 -> {
                            name = decodeStringElement(descriptor, 2)
                            seen = seen or 0x4
                        }

                        3 -> {
                            // The value already held is passed as the previous value, so a key
                            // that repeats is decoded with the earlier result available to the
                            // serializer.
                            variantName =
                                decodeNullableSerializableElement(descriptor, 3, String.serializer(), variantName)
                            seen = seen or 0x8
                        }

                        4 -> {
                            quantity = decodeSerializableElement(descriptor, 4, DecimalSerializer, quantity)
                            seen = seen or 0x10
                        }

                        5 -> {
                            note = decodeStringElement(descriptor, 5)
                            seen = seen or 0x20
                        }

                        6 -> {
                            originalPrice = decodeSerializableElement(descriptor, 6, DecimalSerializer, originalPrice)
                            seen = seen or 0x40
                        }

                        7 -> {
                            overridePrice =
                                decodeNullableSerializableElement(descriptor, 7, DecimalSerializer, overridePrice)
                            seen = seen or 0x80
                        }

                        8 -> {
                            discount = decodeNullableSerializableElement(descriptor, 8, DecimalSerializer, discount)
                            seen = seen or 0x100
                        }

                        9 -> {
                            salespersonId =
                                decodeNullableSerializableElement(descriptor, 9, String.serializer(), salespersonId)
                            seen = seen or 0x200
                        }

                        // This is the same unchecked cast as in the sequential path; it is needed
                        // because the lazy array holds serializers of unknown type.
                        10 -> {
                            customFields = decodeSerializableElement(
                                descriptor,
                                10,
                                lazySerializers[10].value as DeserializationStrategy<List<CustomField>>,
                                customFields
                            )
                            seen = seen or 0x400
                        }

                        11 -> {
                            fulfilmentType = decodeNullableSerializableElement(
                                descriptor,
                                11,
                                lazySerializers[11].value as DeserializationStrategy<LineItem.FulfilmentType>,
                                fulfilmentType
                            )
                            seen = seen or 0x800
                        }

                        12 -> {
                            isTaxRemoved = decodeBooleanElement(descriptor, 12)
                            seen = seen or 0x1000
                        }

                        // The last index is 13, so its bit 0x2000 is the highest bit the loop can
                        // set.
                        13 -> {
                            isInventoryTracked = decodeBooleanElement(descriptor, 13)
                            seen = seen or 0x2000
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // The mask goes first and the 14 values follow in descriptor order. The trailing null
            // fills the constructor's final parameter.
            LineItemDto(
                seen,
                id,
                productId,
                name,
                variantName,
                quantity,
                note,
                originalPrice,
                overridePrice,
                discount,
                salespersonId,
                customFields,
                fulfilmentType,
                isTaxRemoved,
                isInventoryTracked,
                null,
            )
        }

    /**
     * encodeStructure opens the structure before `write$Self` runs and closes it afterwards;
     * `write$Self` writes the elements against this same descriptor.
     */
    override fun serialize(encoder: Encoder, value: LineItemDto): Unit =
        encoder.encodeStructure(descriptor) { LineItemDto.`write$Self`(value, this, descriptor) }
}
