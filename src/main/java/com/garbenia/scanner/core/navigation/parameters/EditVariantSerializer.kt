package com.garbenia.scanner.core.navigation.parameters

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.serial.UrlEncodedStringSerializer

/**
 * Serializer for AddEditNavParams.Edit.Variant. productId is required, while selectedVariantId and
 * entryType are optional and nullable.
 */
@OptIn(ExperimentalSerializationApi::class)
object EditVariantSerializer : KSerializer<AddEditNavParams.Edit.Variant> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garbenia.scanner.core.navigation.parameters.AddEditNavParams.Edit.Variant") {
            element("productId", childSerializers()[0].descriptor, isOptional = false)
            // true marks the element as optional, so input without it still decodes, leaving the
            // value null and its mask bit clear.
            element("selectedVariantId", childSerializers()[1].descriptor, isOptional = true)
            element("entryType", childSerializers()[2].descriptor, isOptional = true)
        }

    fun childSerializers(): Array<KSerializer<*>> {
        val serializer = UrlEncodedStringSerializer
        // The order must match the element indices 0, 1 and 2 declared in the descriptor.
        return arrayOf(
            serializer,
            serializer.nullable,
            serializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): AddEditNavParams.Edit.Variant {
        val descriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Starts as null so the non-sequential path compiles even when productId never arrives.
        var productId: String? = null
        var entryType: String?
        var selectedVariantId: String?
        // Bit mask of the elements that were decoded
        var mask: Int
        if (input.decodeSequentially()) {
            val serializer = UrlEncodedStringSerializer
            productId = input.decodeSerializableElement(descriptor, 0, serializer, null)
            selectedVariantId = input.decodeNullableSerializableElement(descriptor, 1, serializer, null)
            entryType = input.decodeNullableSerializableElement(descriptor, 2, serializer, null)
            // 7 is binary 111, meaning all three elements were read.
            mask = 7
        } else {
            var isRead = true
            // Each element sets its own bit: productId 1, selectedVariantId 2, entryType 4. For
            // example, productId plus entryType gives 5.
            mask = 0
            selectedVariantId = null
            entryType = null
            while (isRead) {
                val result: Int = input.decodeElementIndex(descriptor)
                when (result) {
                    -1 -> {
                        isRead = false
                    }
                    0 -> {
                        productId = input.decodeSerializableElement(descriptor, 0, UrlEncodedStringSerializer, productId)
                        mask = mask or 1
                    }
                    1 -> {
                        // Unlike productId, this element may decode to an explicit null.
                        selectedVariantId = input.decodeNullableSerializableElement(descriptor, 1, UrlEncodedStringSerializer, selectedVariantId)
                        mask = mask or 2
                    }
                    2 -> {
                        entryType = input.decodeNullableSerializableElement(descriptor, 2, UrlEncodedStringSerializer, entryType)
                        mask = mask or 4
                    }
                    else -> {
                        // Indices beyond 2 are not declared, so they throw.
                        throw SerializationException("Unknown element index $result")
                    }
                }
            }
        }
        input.endStructure(descriptor)
        if (mask and 1 == 0) throw MissingFieldException("productId", descriptor.serialName)
        // Optional elements left out take their defaults (null).
        return AddEditNavParams.Edit.Variant(
            productId!!,
            if (mask and 2 != 0) selectedVariantId else null,
            if (mask and 4 != 0) entryType else null,
        )
    }

    override fun serialize(encoder: Encoder, value: AddEditNavParams.Edit.Variant) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, UrlEncodedStringSerializer, value.productId)
        // Nullable elements are written only when set, as the defaults they have.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.selectedVariantId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, UrlEncodedStringSerializer, value.selectedVariantId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.entryType != null) {
            output.encodeNullableSerializableElement(descriptor, 2, UrlEncodedStringSerializer, value.entryType)
        }
        output.endStructure(descriptor)
    }
}
