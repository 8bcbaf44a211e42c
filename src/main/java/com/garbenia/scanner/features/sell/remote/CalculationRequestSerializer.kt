/*
 * Hand-written kotlinx.serialization serializer that maps CalculationRequest to and from a
 * structure with five keys: request_id, items, conditions, config and sale_channel. The descriptor
 * fixes element indices 0 to 4, and serialize, childSerializers and deserialize all depend on that
 * same order. Nested values go to the Item and Condition serializers wrapped in ListSerializer,
 * and to ConfigSerializer.
 */
package com.garbenia.scanner.features.sell.remote

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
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
object CalculationRequestSerializer : GeneratedSerializer<CalculationRequest> {
    /**
     * Element order here defines the indices used below, so adding or reordering an element means
     * updating every index in serialize, childSerializers and deserialize together.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garbenia.scanner.features.sell.remote.CalculationRequest") {
        element<String>("request_id")
        element<List<CalculationRequest.Item>>("items")
        element<List<CalculationRequest.Condition>>("conditions")
        element("config", ConfigSerializer.descriptor)
        // Marked optional so decoding accepts input without this key, while serialize still always
        // writes it.
        element<String>("sale_channel", isOptional = true)
    }

    /**
     * Writes all five elements in index order, and the Kotlin property id is emitted under the
     * request_id key.
     */
    override fun serialize(encoder: Encoder, value: CalculationRequest) = with(value) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, id)
            encodeSerializableElement(descriptor, 1, ListSerializer(CalculationRequest.Item.serializer()), items)
            encodeSerializableElement(descriptor, 2, ListSerializer(CalculationRequest.Condition.serializer()), conditions)
            encodeSerializableElement(descriptor, 3, ConfigSerializer, config)
            encodeStringElement(descriptor, 4, saleChannel)
        }
    }

    /**
     * The returned serializers must follow descriptor index order, with one serializer per
     * element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        ListSerializer(CalculationRequest.Item.serializer()),
        ListSerializer(CalculationRequest.Condition.serializer()),
        ConfigSerializer,
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): CalculationRequest {
        var requestId: String? = null
        var items: List<CalculationRequest.Item>? = null
        var conditions: List<CalculationRequest.Condition>? = null
        var config: CalculationRequest.Config? = null
        var sale_channel: String? = null

        val compositeDecoder = decoder.beginStructure(descriptor)

        // Formats that promise every element in declared order take this path and read indices 0
        // to 4 directly without looking up keys.
        if (compositeDecoder.decodeSequentially()) {
            requestId = compositeDecoder.decodeStringElement(descriptor, 0)
            items = compositeDecoder.decodeSerializableElement(descriptor, 1, ListSerializer(CalculationRequest.Item.serializer()))
            conditions = compositeDecoder.decodeSerializableElement(descriptor, 2, ListSerializer(CalculationRequest.Condition.serializer()))
            config = compositeDecoder.decodeSerializableElement(descriptor, 3, ConfigSerializer)
            sale_channel = compositeDecoder.decodeStringElement(descriptor, 4)
        } else while (true) {
            // Otherwise keys may arrive in any order or be absent, so each one is matched to its
            // index until DECODE_DONE, and any index other than 0 to 4 throws.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> requestId = compositeDecoder.decodeStringElement(descriptor, 0)
                // Passing the earlier list lets the decoder merge a repeated key with what it has
                // already read.
                1 -> items = compositeDecoder.decodeSerializableElement(descriptor, 1, ListSerializer(CalculationRequest.Item.serializer()), items)
                2 -> conditions = compositeDecoder.decodeSerializableElement(descriptor, 2, ListSerializer(CalculationRequest.Condition.serializer()), conditions)
                3 -> config = compositeDecoder.decodeSerializableElement(descriptor, 3, ConfigSerializer, config)
                4 -> sale_channel = compositeDecoder.decodeStringElement(descriptor, 4)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        compositeDecoder.endStructure(descriptor)

        // sale_channel is optional; when absent the constructor default applies
        return if (sale_channel != null) {
            // A missing request_id, items, conditions or config makes the !! throw
            // NullPointerException. For example, input with the first four keys but no
            // sale_channel leaves sale_channel null, so the four-argument constructor below is
            // used.
            CalculationRequest(requestId!!, items!!, conditions!!, config!!, sale_channel)
        } else {
            CalculationRequest(requestId!!, items!!, conditions!!, config!!)
        }
    }
}
