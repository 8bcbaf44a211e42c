/*
 * Encodes and decodes ProductTypeDto as a structure of three nullable strings, id, name and
 * deleted_at, at indices 0 to 2. The descriptor fixes their names and order. serialize writes all
 * three. deserialize reads them either in one sequential pass or by index, recording each field
 * seen in a bit mask, and fails unless every field appeared, even when its value is null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.productTypes.serialization

import com.garbenia.scanner.features.productTypes.data.remote.model.ProductTypeDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ProductTypeDtoSerializer : GeneratedSerializer<ProductTypeDto> {
    /**
     * No element is optional, so a missing key fails decoding instead of defaulting to null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garbenia.scanner.features.productTypes.data.remote.model.ProductTypeDto") {
        element("id", String.serializer().nullable.descriptor, isOptional = false)
        element("name", String.serializer().nullable.descriptor, isOptional = false)
        element("deleted_at", String.serializer().nullable.descriptor, isOptional = false)
    }

    /**
     * The order must match the descriptor indices 0, 1 and 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = String.serializer()
        return arrayOf(serializer.nullable, serializer.nullable, serializer.nullable)
    }

    override fun serialize(encoder: Encoder, value: ProductTypeDto) = encoder.encodeStructure(descriptor) {
        // Null values are still written through the nullable element call, never skipped.
        encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
        encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.deleted_at)
    }

    override fun deserialize(decoder: Decoder): ProductTypeDto = decoder.decodeStructure(descriptor) {
        var bitMask0 = 0
        var id: String? = null
        var name: String? = null
        var deletedAt: String? = null

        // When the format decodes sequentially, all three elements are read in order and the mask
        // is set straight to 0b111.
        if (decodeSequentially()) { // sequential decoding protocol
            val serializer = String.serializer()
            id = decodeNullableSerializableElement(descriptor, 0, serializer, null)
            name = decodeNullableSerializableElement(descriptor, 1, serializer, null)
            deletedAt = decodeNullableSerializableElement(descriptor, 2, serializer, null)
            bitMask0 = 0b111
        } else while (true) {
            when (val index = decodeElementIndex(
                descriptor
            )) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    id = decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    name = decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
                    bitMask0 = bitMask0 or 0b10
                }
                2 -> {
                    deletedAt = decodeNullableSerializableElement(descriptor, 2, String.serializer(), deletedAt)
                    bitMask0 = bitMask0 or 0b100
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // All three fields are required.
        if (bitMask0 != 0b111) {
            // Example: id and deleted_at present give mask 0b101, so the missing bit 0b010 names
            // the absent field name in the exception.
            throwMissingFieldException(bitMask0, 0b111, descriptor)
        }
        ProductTypeDto(id, name, deletedAt)
    }
}
