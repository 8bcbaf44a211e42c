/*
 * Converts GenerateSkuRequest to and from a structure of two required string lists, product_names
 * and used_skus. The descriptor in init fixes their indices 0 and 1, which serialize, deserialize
 * and childSerializers share. deserialize reads the lists either in order or by reported index,
 * sets bit 1 or 2 as each arrives, and fails unless both are present. An empty list still counts,
 * since the bit depends only on the element being read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.products.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import com.garbenia.scanner.features.products.data.remote.model.request.GenerateSkuRequest
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object GenerateSkuRequestSerializer : GeneratedSerializer<GenerateSkuRequest> {
    /**
     * Two lazily built string-list serializers, one per element index, created on first access by
     * deserialize or childSerializers.
     */
    private val childLazies = arrayOf(lazy<KSerializer<*>> { ListSerializer(String.serializer()) }, lazy<KSerializer<*>> { ListSerializer(String.serializer()) })

    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.request.GenerateSkuRequest", this, 2)
        serialDescriptor.addElement("product_names", false)
        // false on both elements makes each key required; neither has a default.
        serialDescriptor.addElement("used_skus", false)
        descriptor = serialDescriptor
    }

    override fun serialize(encoder: Encoder, value: GenerateSkuRequest) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // serialize builds fresh list serializers here instead of reusing childLazies; both are
        // ListSerializer over String.serializer().
        output.encodeSerializableElement(serialDesc, 0, ListSerializer(String.serializer()), value.productNames)
        output.encodeSerializableElement(serialDesc, 1, ListSerializer(String.serializer()), value.usedSkus)
        output.endStructure(serialDesc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): GenerateSkuRequest {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val lazySerializers = childLazies
        var seen = 0
        var productNames: List<String>? = null
        var usedSkus: List<String>? = null
        // In-order decoding reads both lists once and sets seen to 3 directly.
        if (input.decodeSequentially()) {
            productNames = input.decodeSerializableElement(serialDesc, 0, lazySerializers[0].value as DeserializationStrategy<List<String>>, null)
            usedSkus = input.decodeSerializableElement(serialDesc, 1, lazySerializers[1].value as DeserializationStrategy<List<String>>, null)
            seen = 3
        } else {
            var reading = true
            while (reading) {
                // -1 ends the loop; any index other than 0 or 1 throws UnknownFieldException.
                val index = input.decodeElementIndex(serialDesc)
                when (index) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        productNames = input.decodeSerializableElement(serialDesc, 0, lazySerializers[0].value as DeserializationStrategy<List<String>>, productNames)
                        seen = seen or 1
                    }
                    1 -> {
                        // A repeated used_skus element is decoded with the list read so far passed
                        // as the previous value.
                        usedSkus = input.decodeSerializableElement(serialDesc, 1, lazySerializers[1].value as DeserializationStrategy<List<String>>, usedSkus)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // Input with product_names alone leaves seen at 1, and 1 and 3 is 1, so decoding fails
        // naming used_skus.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, serialDesc)
        return GenerateSkuRequest(productNames as List<String>, usedSkus as List<String>)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = childLazies
        // Same order as the descriptor: product_names at 0, used_skus at 1.
        return arrayOf(lazySerializers[0].value, lazySerializers[1].value)
    }
}
