/*
 * Converts SupplierDto to and from kotlinx.serialization formats as a structure of three nullable
 * strings, id, name and deleted_at, at element indexes 0 to 2. The descriptor is built once when
 * the object initialises and is shared by childSerializers, deserialize and serialize, so the
 * indexes used there must follow the order in which elements are added. Decoding accepts either
 * input whose elements come in fixed order or input where the decoder reports each element's
 * index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers

import com.garbenia.scanner.features.suppliers.data.remote.model.SupplierDto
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object SupplierDtoSerializer : GeneratedSerializer<SupplierDto> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.features.suppliers.data.remote.model.SupplierDto",
            this,
            3
        )
        // Indexes follow the order of the addElement calls, and false marks each element as not
        // optional in the descriptor.
        serialDescriptor.addElement("id", false)
        serialDescriptor.addElement("name", false)
        serialDescriptor.addElement("deleted_at", false)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = String.serializer()
        // One nullable String serializer per element, in descriptor order, with the same instance
        // reused for all three.
        return arrayOf(serializer.nullable, serializer.nullable, serializer.nullable)
    }

    override fun deserialize(decoder: Decoder): SupplierDto {
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)
        var id: String? = null
        var name: String? = null
        var deletedAt: String? = null
        // Bit mask of the elements that were present in the input
        var seen: Int
        // When the format guarantees in-order elements, all three are read once without asking for
        // indexes, and every bit of the mask is set: 1|2|4 = 7.
        if (compositeDecoder.decodeSequentially()) {
            val serializer = String.serializer()
            id = compositeDecoder.decodeNullableSerializableElement(desc, 0, serializer, null)
            name = compositeDecoder.decodeNullableSerializableElement(desc, 1, serializer, null)
            deletedAt = compositeDecoder.decodeNullableSerializableElement(desc, 2, serializer, null)
            seen = 7
        } else {
            var reading = true
            seen = 0
            // Otherwise elements arrive in any order until DECODE_DONE; for example, input holding
            // only name and then id leaves deletedAt null and seen at 2|1 = 3.
            while (reading) {
                // An index outside 0 to 2 throws UnknownFieldException and stops decoding.
                when (val index = compositeDecoder.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> reading = false
                    0 -> {
                        // The current value is passed in as the previous one, so a repeated key is
                        // decoded again with the earlier value available to the decoder.
                        id = compositeDecoder.decodeNullableSerializableElement(desc, 0, String.serializer(), id)
                        seen = seen or 1
                    }
                    1 -> {
                        name = compositeDecoder.decodeNullableSerializableElement(desc, 1, String.serializer(), name)
                        seen = seen or 2
                    }
                    2 -> {
                        deletedAt = compositeDecoder.decodeNullableSerializableElement(desc, 2, String.serializer(), deletedAt)
                        seen = seen or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closes the structure opened above before building the result; any element never seen
        // stays null in the SupplierDto.
        compositeDecoder.endStructure(desc)
        return SupplierDto(id, name, deletedAt)
    }

    override fun serialize(
        encoder: Encoder,
        value: SupplierDto
    ) {
        val desc = descriptor
        val compositeEncoder = encoder.beginStructure(desc)
        // Writes all three elements in index order, nulls included, and takes index 2 from the
        // deleted_at property.
        compositeEncoder.encodeNullableSerializableElement(desc, 0, String.serializer(), value.id)
        compositeEncoder.encodeNullableSerializableElement(desc, 1, String.serializer(), value.name)
        compositeEncoder.encodeNullableSerializableElement(desc, 2, String.serializer(), value.deleted_at)
        compositeEncoder.endStructure(desc)
    }
}
