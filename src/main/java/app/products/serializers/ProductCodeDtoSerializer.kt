/*
 * Converts ProductCodeDto to and from kotlinx.serialization formats as three nullable string
 * elements: id, type and code. The descriptor fixes their names and indices 0 to 2,
 * childSerializers lists a nullable string serializer per index, and deserialize and serialize use
 * those same indices. Decoding records each element read in a bit mask and rejects input unless
 * all three keys were seen. Any of the three values may still be null, so a result can hold three
 * nulls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.products.serializers

import kotlinx.serialization.builtins.ListSerializer
import com.garbenia.scanner.features.products.data.remote.model.request.ProductCodeDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
object ProductCodeDtoSerializer : GeneratedSerializer<ProductCodeDto> {
    /**
     * The three addElement calls match the count 3. Reordering them changes the indices that every
     * decode and encode call below depends on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.features.products.data.remote.model.request.ProductCodeDto",
            this,
            3
        ).apply {
            // Each element is required even though its type is nullable: the key must appear, but
            // a null value is accepted.
            addElement("id", false)
            addElement("type", false)
            addElement("code", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = String.serializer()
        // The nullable wrappers make the descriptor report each element as nullable, in line with
        // the nullable decode and encode calls.
        return arrayOf(serializer.nullable, serializer.nullable, serializer.nullable)
    }

    override fun deserialize(decoder: Decoder): ProductCodeDto {
        val composite = decoder.beginStructure(descriptor)
        var id: String? = null
        var type: String? = null
        var code: String? = null
        // bit mask of the elements that were read
        var seen = 0

        // In-order decoding reads all three elements positionally and sets the mask to 7, which is
        // bits 1, 2 and 4.
        if (composite.decodeSequentially()) {
            // sequential decoding protocol
            id = composite.decodeNullableSerializableElement(
                descriptor,
                index = 0,
                deserializer = String.serializer(),
                previousValue = null
            )
            type = composite.decodeNullableSerializableElement(
                descriptor,
                index = 1,
                deserializer = String.serializer(),
                previousValue = null
            )
            code = composite.decodeNullableSerializableElement(
                descriptor,
                index = 2,
                deserializer = String.serializer(),
                previousValue = null
            )
            seen = 7
        } else {
            // Keyed decoding: each index sets its own bit whether the value read is a string or
            // null, so the mask tracks which keys were present, not which values are non-null.
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = composite.decodeNullableSerializableElement(
                            descriptor,
                            index = 0,
                            deserializer = String.serializer(),
                            previousValue = id
                        )
                        seen = seen or 1
                    }
                    1 -> {
                        type = composite.decodeNullableSerializableElement(
                            descriptor,
                            index = 1,
                            deserializer = String.serializer(),
                            previousValue = type
                        )
                        seen = seen or 2
                    }
                    2 -> {
                        code = composite.decodeNullableSerializableElement(
                            descriptor,
                            index = 2,
                            deserializer = String.serializer(),
                            previousValue = code
                        )
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Example: input with id and type but no code leaves seen = 3. That fails the comparison
        // with 7, and the exception is thrown for index 2.
        if (seen != 7) throwMissingFieldException(seen, 7, descriptor)

        // No !! is needed here, because null is a valid value for every element once its key was
        // present.
        return ProductCodeDto(
            id = id,
            type = type,
            code = code
        )
    }

    override fun serialize(encoder: Encoder, value: ProductCodeDto) {
        // Each element is written through the nullable path, so a null id, type or code is passed
        // to the encoder as null.
        return encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.type)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.code)
        }
    }
}
