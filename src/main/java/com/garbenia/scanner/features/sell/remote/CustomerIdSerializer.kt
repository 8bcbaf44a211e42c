/*
 * Serializes a CustomerId condition as a one-element structure whose only key, value, holds the id
 * string, so in JSON it becomes an object such as {"value":"c-1"}. Decoding accepts the element
 * either in sequence or looked up by key, then rebuilds the CustomerId from it.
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
object CustomerIdSerializer : GeneratedSerializer<CalculationRequest.Condition.CustomerId> {
    /**
     * customer_id is the descriptor's serial name for the type and does not appear as a key in the
     * output.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("customer_id") {
        element<String>("value")
    }

    override fun serialize(encoder: Encoder, value: CalculationRequest.Condition.CustomerId) = with(value) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.value)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): CalculationRequest.Condition.CustomerId {
        var value: String? = null

        val compositeDecoder = decoder.beginStructure(descriptor)

        // Sequential formats read index 0 directly, while other formats loop over keys until
        // DECODE_DONE and reject any index other than 0.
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

        // If the input has no value key, the !! throws NullPointerException.
        return CalculationRequest.Condition.CustomerId(value!!)
    }
}
