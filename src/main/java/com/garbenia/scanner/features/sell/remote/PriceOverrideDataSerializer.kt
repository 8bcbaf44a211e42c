/*
 * Serializes one price override entry as a structure with two keys: value, a BigDecimal encoded by
 * DecimalSerializer, and item_id, a string. The Kotlin property lineItemId is written and read
 * under the item_id key. PriceOverrideSerializer uses this object for each entry in its list.
 */
package com.garbenia.scanner.features.sell.remote

import java.math.BigDecimal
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
import app.serial.DecimalSerializer

@OptIn(InternalSerializationApi::class)
object PriceOverrideDataSerializer : GeneratedSerializer<CalculationRequest.Condition.PriceOverrideData> {
    /**
     * Element 0 is value and element 1 is item_id, and serialize, childSerializers and deserialize
     * all use these indices.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garbenia.scanner.features.sell.remote.CalculationRequest.Condition.PriceOverrideData") {
        element("value", DecimalSerializer.descriptor)
        element<String>("item_id")
    }

    override fun serialize(encoder: Encoder, value: CalculationRequest.Condition.PriceOverrideData) = with(value) {
        encoder.encodeStructure(descriptor) {
            // The decimal goes through DecimalSerializer instead of a built-in primitive, so its
            // encoded form is whatever that serializer defines.
            encodeSerializableElement(descriptor, 0, DecimalSerializer, value.value)
            encodeStringElement(descriptor, 1, lineItemId)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DecimalSerializer,
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): CalculationRequest.Condition.PriceOverrideData {
        var value: BigDecimal? = null
        var item_id: String? = null

        val compositeDecoder = decoder.beginStructure(descriptor)

        // Sequential formats read both elements in index order.
        if (compositeDecoder.decodeSequentially()) {
            value = compositeDecoder.decodeSerializableElement(descriptor, 0, DecimalSerializer)
            item_id = compositeDecoder.decodeStringElement(descriptor, 1)
        } else while (true) {
            // Other formats can supply keys in any order, so each index is matched until
            // DECODE_DONE, and any index other than 0 or 1 throws SerializationException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // The earlier value is passed so the decoder can combine a repeated key with it.
                0 -> value = compositeDecoder.decodeSerializableElement(
                    descriptor,
                    0,
                    DecimalSerializer,
                    value
                )
                1 -> item_id = compositeDecoder.decodeStringElement(descriptor, 1)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        compositeDecoder.endStructure(descriptor)

        // Both fields are required, so a missing value or item_id makes the !! throw
        // NullPointerException.
        return CalculationRequest.Condition.PriceOverrideData(value!!, item_id!!)
    }
}
