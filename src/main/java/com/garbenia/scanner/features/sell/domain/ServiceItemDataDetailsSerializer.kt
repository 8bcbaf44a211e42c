/*
 * Converts ServiceItemData.DetailsData to and from a kotlinx.serialization structure of five
 * string elements, itemId, itemName, serialNumber, description and initialCondition, any of which
 * may be null. The descriptor names the elements at indexes 0 to 4, and childSerializers, the
 * decode branches and the constructor arguments keep that same order. deserialize collects values
 * into locals plus a presence bitmask before calling the constructor, and serialize places
 * ServiceItemData.DetailsData.`write$Self` between beginStructure and endStructure.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garbenia.scanner.features.sell.domain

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

object ServiceItemDataDetailsSerializer : GeneratedSerializer<ServiceItemData.DetailsData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.ServiceItemData.DetailsData", this, 5).apply {
            addElement("itemId", false)
            addElement("itemName", false)
            addElement("serialNumber", false)
            addElement("description", false)
            addElement("initialCondition", false)
        }

    /**
     * Each entry is the nullable String serializer, matching the nullable locals filled in
     * deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ServiceItemData.DetailsData {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var itemId: String? = null
        var itemName: String? = null
        var serialNumber: String? = null
        var description: String? = null
        var initialCondition: String? = null
        // One bit per element read; the deserialization constructor checks it for missing fields
        var seenMask = 0
        // A sequential format delivers every element in order, so the mask becomes 31, the low
        // five bits 1+2+4+8+16.
        if (compositeDecoder.decodeSequentially()) {
            // decodeNullableSerializableElement gives null for an encoded null, so an element that
            // is present but null still sets its bit, unlike one that is absent.
            itemId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            itemName = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            serialNumber = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            description = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            initialCondition = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            seenMask = 31
        } else {
            var decodeDone = false
            while (!decodeDone) {
                // Each index read sets one bit, with index 4 using 0x10. If only itemId and
                // description arrive, the mask ends at 1 or 8 = 9 and the other three fields stay
                // null.
                val currentField = compositeDecoder.decodeElementIndex(descriptor)
                when (currentField) {
                    -1 -> {
                        decodeDone = true
                    }
                    0 -> {
                        // If the same key occurs again, the earlier value is passed back as the
                        // previous value.
                        itemId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), itemId)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        itemName = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), itemName)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        serialNumber = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), serialNumber)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        description = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), description)
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        initialCondition = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), initialCondition)
                        seenMask = seenMask or 0x10
                    }
                    else -> throw UnknownFieldException(currentField)
                }
            }
        }
        // The structure is closed before the constructor runs, so the format finishes reading this
        // object first.
        compositeDecoder.endStructure(descriptor)
        return ServiceItemData.DetailsData(
            seenMask,
            itemId,
            itemName,
            serialNumber,
            description,
            initialCondition,
            null
        )
    }

    override fun serialize(encoder: Encoder, value: ServiceItemData.DetailsData) {
        val descriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        ServiceItemData.DetailsData.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
