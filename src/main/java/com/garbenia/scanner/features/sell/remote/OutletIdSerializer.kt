/*
 * Writes and reads an OutletId condition as a structure with one string element named value, so in
 * JSON an outlet becomes {"value":"o-1"}. The decoder reads that element either positionally or by
 * key, then wraps it back into OutletId.
 */
package com.garbenia.scanner.features.sell.remote

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object OutletIdSerializer : GeneratedSerializer<CalculationRequest.Condition.OutletId> {
    /**
     * outlet_id names the type in the descriptor, and the only element key is value.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("outlet_id") {
        element<String>("value")
    }

    override fun serialize(encoder: Encoder, value: CalculationRequest.Condition.OutletId) = with(value) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.value)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): CalculationRequest.Condition.OutletId {
        var value: String? = null

        val compositeDecoder = decoder.beginStructure(descriptor)

        // This path is for formats that guarantee element order. The loop below serves keyed
        // formats, runs until DECODE_DONE and throws on any index other than 0.
        if (compositeDecoder.decodeSequentially()) {
            value = compositeDecoder.decodeStringElement(descriptor, 0)
        } else while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> value = compositeDecoder.decodeStringElement(descriptor, 0)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        compositeDecoder.endStructure(descriptor)

        // An input without the value key leaves value null, so the !! throws NullPointerException.
        return CalculationRequest.Condition.OutletId(value!!)
    }
}
