/*
 * Converts SubmittableSale.Tag to and from a structure of two strings, name and value. serialize
 * writes name as element 0 and value as element 1. deserialize reads the elements either
 * sequentially or by index, records which ones it saw in a bit mask, and fails unless both
 * arrived. The descriptor, built once in init, fixes the element names and order that both
 * directions rely on, and childSerializers reports one String serializer per element.
 */
package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SubmittableSaleTagSerializer :
    GeneratedSerializer<SubmittableSale.Tag> {
    override val descriptor: SerialDescriptor
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): SubmittableSale.Tag {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var name: String? = null
        var value: String? = null
        // Bit mask of the elements read: 1 = name, 2 = value
        var seen: Int
        // When the format reports that elements arrive in declaration order, both strings are read
        // directly and the mask is set to 3 without index lookups.
        if (compositeDecoder.decodeSequentially()) {
            name = compositeDecoder.decodeStringElement(descriptor, 0)
            value = compositeDecoder.decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            var reading = true
            seen = 0
            while (reading) {
                // Otherwise elements arrive in any order until DECODE_DONE. A repeated index
                // overwrites the earlier value, and any index other than 0 or 1 throws
                // UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        name = compositeDecoder.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        value = compositeDecoder.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // For example, input holding only name leaves seen at 1, and 1 and 3 is 1, so the missing
        // value is reported here rather than failing on value!! below.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return SubmittableSale.Tag(name!!, value!!)
    }

    /**
     * The descriptor receives this serializer and two elements, added in the order that gives name
     * index 0 and value index 1 for both directions.
     */
    init {
        val tagDescriptor = PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.SubmittableSale.Tag", this, 2)
        tagDescriptor.addElement("name", false)
        tagDescriptor.addElement("value", false)
        descriptor = tagDescriptor
    }

    /**
     * Always writes both elements, so output from serialize passes the completeness check in
     * deserialize.
     */
    override fun serialize(encoder: Encoder, value: SubmittableSale.Tag) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.name)
        compositeEncoder.encodeStringElement(descriptor, 1, value.value)
        compositeEncoder.endStructure(descriptor)
    }
}
