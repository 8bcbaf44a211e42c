package com.garbenia.scanner.core.navigation.parameters

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.serial.UrlEncodedStringSerializer

/**
 * Serializer for AddEditNavParams.Edit.Standard, with a single required element, productId, at
 * index 0.
 */
@OptIn(ExperimentalSerializationApi::class)
object EditStandardSerializer : KSerializer<AddEditNavParams.Edit.Standard> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garbenia.scanner.core.navigation.parameters.AddEditNavParams.Edit.Standard") {
            // false marks productId as required. The order here must match the serializers in
            // childSerializers.
            element("productId", childSerializers()[0].descriptor, isOptional = false)
        }

    fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            UrlEncodedStringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): AddEditNavParams.Edit.Standard {
        val descriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were decoded
        var mask = 1
        var productId: String?
        if (input.decodeSequentially()) {
            // Sequential mode guarantees that the element is present and in order, so no index
            // loop is needed and mask stays 1.
            productId = input.decodeSerializableElement(descriptor, 0, UrlEncodedStringSerializer, null)
        } else {
            var isRead = true
            // The mask restarts at 0, so an input without productId leaves bit 0 clear.
            mask = 0
            productId = null
            while (isRead) {
                val result: Int = input.decodeElementIndex(descriptor)
                when (result) {
                    -1 -> {
                        isRead = false
                    }
                    0 -> {
                        // Passing the earlier value lets a repeated key replace it rather than
                        // fail.
                        productId = input.decodeSerializableElement(descriptor, 0, UrlEncodedStringSerializer, productId)
                        mask = 1
                    }
                    else -> {
                        // Only index 0 exists, so any other index means an unknown field.
                        throw SerializationException("Unknown element index $result")
                    }
                }
            }
        }
        input.endStructure(descriptor)
        if (mask and 1 == 0) throw MissingFieldException("productId", descriptor.serialName)
        return AddEditNavParams.Edit.Standard(productId!!)
    }

    override fun serialize(encoder: Encoder, value: AddEditNavParams.Edit.Standard) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, UrlEncodedStringSerializer, value.productId)
        output.endStructure(descriptor)
    }
}
