/*
 * Serializes a PriceOverride condition as a structure with one key, value, that holds the list of
 * override entries, each written by PriceOverrideDataSerializer. In JSON, overrides for two items
 * become {"value":[{...},{...}]}, and an empty list gives {"value":[]}. Decoding reverses this and
 * wraps the list back into PriceOverride.
 */
package com.garbenia.scanner.features.sell.remote

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object PriceOverrideSerializer : GeneratedSerializer<CalculationRequest.Condition.PriceOverride> {
    /**
     * price_overrides is the serial name of the type, and the only element key is value.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("price_overrides") {
        // The element descriptor comes from the list serializer, so formats see this element as a
        // list of override entries.
        element("value", ListSerializer(PriceOverrideDataSerializer).descriptor)
    }

    override fun serialize(encoder: Encoder, value: CalculationRequest.Condition.PriceOverride) = with(value) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, ListSerializer(PriceOverrideDataSerializer), value.value)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(PriceOverrideDataSerializer)
    )

    override fun deserialize(decoder: Decoder): CalculationRequest.Condition.PriceOverride {
        var data: List<CalculationRequest.Condition.PriceOverrideData>? = null

        val compositeDecoder = decoder.beginStructure(descriptor)

        // Sequential formats read the list directly, while other formats look up keys until
        // DECODE_DONE.
        if (compositeDecoder.decodeSequentially()) {
            data = compositeDecoder.decodeSerializableElement(descriptor, 0, ListSerializer(PriceOverrideDataSerializer))
        } else while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // Passing the list read so far lets the decoder merge a repeated value key with
                // it.
                0 -> data = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    0,
                    ListSerializer(PriceOverrideDataSerializer),
                    data
                )
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        compositeDecoder.endStructure(descriptor)

        // A missing value key makes the !! throw NullPointerException.
        return CalculationRequest.Condition.PriceOverride(data!!)
    }
}
