/*
 * Converts ProductCode to and from kotlinx.serialization formats as two required, non-null string
 * elements: type at index 0 and code at index 1. Decoding reads them either in order or by index,
 * records each in a bit mask, and builds the object only when both bits are set. Encoding writes
 * both strings under the same indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.products.serializers

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import com.garbenia.scanner.features.products.data.remote.model.request.ProductCode
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ProductCodeSerializer : GeneratedSerializer<ProductCode> {
    /**
     * The count 2 must match the two addElement calls, whose order fixes the indices used in
     * deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.features.products.data.remote.model.request.ProductCode",
            this,
            2
        ).apply {
            addElement("type", false)
            addElement("code", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Holds one non-null string serializer per element, in descriptor order; the descriptor
        // draws its element descriptors from this array.
        val serializer = String.serializer()
        return arrayOf(serializer, serializer)
    }

    override fun deserialize(decoder: Decoder): ProductCode {
        val composite = decoder.beginStructure(descriptor)
        var type: String? = null
        var code: String? = null
        // bit mask of the elements that were read
        var seen = 0

        if (composite.decodeSequentially()) {
            // sequential decoding protocol
            type = composite.decodeStringElement(descriptor, 0)
            code = composite.decodeStringElement(descriptor, 1)
            // Both elements were read positionally, so the mask is set directly to 3, which is
            // bits 1 and 2.
            seen = 3
        } else {
            // A repeated key overwrites the earlier string. Any index other than 0, 1 or
            // DECODE_DONE throws UnknownFieldException.
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        type = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        code = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Example: input with only code gives seen = 2, not 3, so the exception reports type,
        // whose bit 1 is clear.
        if (seen != 3) throwMissingFieldException(seen, 3, descriptor)

        // Reaching this point means both bits are set and decodeStringElement stored a string for
        // each, so the !! operators hold.
        return ProductCode(
            type = type!!,
            code = code!!
        )
    }

    override fun serialize(encoder: Encoder, value: ProductCode) {
        return encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.type)
            encodeStringElement(descriptor, 1, value.code)
        }
    }
}
