/*
 * Reads and writes Data as an object with one required key, "unavailable_product_codes", holding a
 * list of ProductCode values that ProductCodeSerializer handles.
 * CheckProductCodesResponseSerializer uses this object for its "data" element. The list serializer
 * is built lazily and shared by childSerializers and deserialize, while serialize builds its own
 * ListSerializer on each call. Decoding follows a fixed order: begin the structure, read the
 * element, end the structure, then check the required key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.products.serializers2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import com.garbenia.scanner.features.products.data.remote.model.response.Data
import com.garbenia.scanner.features.products.data.remote.model.response.ProductCode
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DataSerializer : GeneratedSerializer<Data> {
    /**
     * The Lazy delays creating the list serializer until first access rather than when the object
     * is initialised. Array position 0 matches element 0 of the descriptor.
     */
    private val childLazies = arrayOf(lazy<KSerializer<*>> { ListSerializer(ProductCodeSerializer) })

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.response.Data", this, 1).apply {
            addElement("unavailable_product_codes", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            childLazies[0].value
        )
    }

    override fun deserialize(decoder: Decoder): Data {
        val decoder = decoder.beginStructure(descriptor)
        val childSerializers = childLazies
        var unavailableProductCodes: List<ProductCode>? = null
        var seenItems = 0
        if (decoder.decodeSequentially()) {
            // The cast restores the element type lost by storing the serializer as KSerializer<*>.
            // Entry 0 of childLazies is the ProductCode list serializer.
            unavailableProductCodes = decoder.decodeSerializableElement(
                descriptor, 0, childSerializers[0].value as DeserializationStrategy<List<ProductCode>>
            )
            seenItems = 1
        } else {
            var loop = true
            while (loop) {
                when (val index = decoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        unavailableProductCodes = decoder.decodeSerializableElement(
                            descriptor, 0,
                            childSerializers[0].value as DeserializationStrategy<List<ProductCode>>,
                            unavailableProductCodes
                        )
                        // With a single element the mask is only ever 0 or 1, so plain assignment
                        // is enough.
                        seenItems = 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder.endStructure(descriptor)
        // seenItems is a bit mask of the elements that were decoded
        if ((seenItems and 1) != 1) throwMissingFieldException(seenItems, 1, descriptor)
        // An empty list in the input sets the bit and passes the check, giving an empty list. Only
        // an absent key fails.
        return Data(unavailableProductCodes as List<ProductCode>)
    }

    override fun serialize(encoder: Encoder, value: Data) {
        val encoder = encoder.beginStructure(descriptor)
        // The list comes from the unavailableCodes property but is written under the key
        // unavailable_product_codes.
        encoder.encodeSerializableElement(descriptor, 0, ListSerializer(ProductCodeSerializer), value.unavailableCodes)
        encoder.endStructure(descriptor)
    }
}
