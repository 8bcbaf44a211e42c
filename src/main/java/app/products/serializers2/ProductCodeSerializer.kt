/*
 * Reads and writes ProductCode as an object with two required, non-null string keys, "code" and
 * "product_id". DataSerializer uses it through a ListSerializer for each entry of
 * unavailable_product_codes. Strings go through the primitive string element calls rather than a
 * nested serializer. Decoding records each key in a two-bit mask that is checked after
 * endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.products.serializers2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import com.garbenia.scanner.features.products.data.remote.model.response.ProductCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object ProductCodeSerializer : GeneratedSerializer<ProductCode> {
    /**
     * Index 0 is code and index 1 is product_id. deserialize passes product_id as the second
     * constructor argument, and serialize reads it from existingProductId.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.response.ProductCode", this, 2).apply {
            addElement("code", false)
            addElement("product_id", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ProductCode {
        val decoder = decoder.beginStructure(descriptor)
        var code: String? = null
        var productId: String? = null
        var seenItems = 0
        if (decoder.decodeSequentially()) {
            code = decoder.decodeStringElement(descriptor, 0)
            productId = decoder.decodeStringElement(descriptor, 1)
            // Mask 3 is binary 11, meaning both elements were read in sequential mode.
            seenItems = 3
        } else {
            var loop = true
            while (loop) {
                when (val index = decoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        // A repeated key overwrites the earlier string, since no previous value is
                        // passed for primitive elements.
                        code = decoder.decodeStringElement(descriptor, 0)
                        seenItems = seenItems or 1
                    }

                    1 -> {
                        productId = decoder.decodeStringElement(descriptor, 1)
                        seenItems = seenItems or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Example: an object holding only code gives mask 1. Then 1 and 3 is 1, not 3, so
        // product_id is reported missing.
        decoder.endStructure(descriptor)
        // seenItems is a bit mask of the elements that were decoded
        if ((seenItems and 3) != 3) throwMissingFieldException(seenItems, 3, descriptor)
        // The mask check proves both variables were assigned, and decodeStringElement returns a
        // non-null String, so both casts succeed.
        return ProductCode(code as String, productId as String)
    }

    override fun serialize(encoder: Encoder, value: ProductCode) {
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeStringElement(descriptor, 0, value.code)
        encoder.encodeStringElement(descriptor, 1, value.existingProductId)
        encoder.endStructure(descriptor)
    }
}
