/*
 * Converts CheckProductCodesRequest to and from any kotlinx.serialization format as a structure
 * with two elements: product_codes, a list of strings, and product_id, a nullable string. The
 * descriptor built in init fixes the element indices that serialize, deserialize and
 * childSerializers all rely on, so the three must change together. Decoding accepts either
 * in-order reading or index-driven reading, tracks which elements arrived in a bitmask, and fails
 * when either element is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.products.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import com.garbenia.scanner.features.products.data.remote.model.request.CheckProductCodesRequest
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
public object CheckProductCodesRequestSerializer : GeneratedSerializer<CheckProductCodesRequest> {
    /**
     * Created on first access and shared by deserialize and childSerializers, so the list
     * serializer is not rebuilt on every decode.
     */
    private val childLazies = arrayOf(lazy<KSerializer<*>> { ListSerializer(String.serializer()) })

    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.request.CheckProductCodesRequest", this, 2)
        serialDescriptor.addElement("product_codes", false)
        // Marked not optional, so product_id must be present in the input even though its value
        // may be null.
        serialDescriptor.addElement("product_id", false)
        descriptor = serialDescriptor
    }

    override fun serialize(encoder: Encoder, value: CheckProductCodesRequest) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeSerializableElement(serialDesc, 0, ListSerializer(String.serializer()), value.productCodes)
        output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.productId)
        output.endStructure(serialDesc)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CheckProductCodesRequest {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val lazySerializers = childLazies
        var seen = 0
        var productCodes: List<String>? = null
        var productId: String? = null
        // When the decoder reads elements strictly in descriptor order, each is read once and both
        // presence bits are set together as 3.
        if (input.decodeSequentially()) {
            productCodes = input.decodeSerializableElement(serialDesc, 0, lazySerializers[0].value as DeserializationStrategy<List<String>>, null)
            productId = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, null)
            seen = 3
        } else {
            var reading = true
            while (reading) {
                // -1 signals that no elements remain. Other indices may arrive in any order, and a
                // repeated index re-reads the element with the value seen so far passed as the
                // previous value.
                val index = input.decodeElementIndex(serialDesc)
                when (index) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        productCodes = input.decodeSerializableElement(serialDesc, 0, lazySerializers[0].value as DeserializationStrategy<List<String>>, productCodes)
                        seen = seen or 1
                    }
                    1 -> {
                        productId = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer, productId)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // For input with only product_codes, seen is 1, and 1 and 3 is 1, not 3, so decoding fails
        // naming product_id.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, serialDesc)
        return CheckProductCodesRequest(productCodes as List<String>, productId)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Returned in descriptor index order; the nullable wrapper matches product_id being
        // nullable.
        val nullableString = StringSerializer.nullable
        return arrayOf(childLazies[0].value, nullableString)
    }
}
