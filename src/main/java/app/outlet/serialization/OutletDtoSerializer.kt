/*
 * Hand-written kotlinx.serialization serializer for OutletDto, which has three nullable String
 * elements: id, name and deleted_at. The descriptor marks all three as required, so each key must
 * appear in the input even when its value is null. deserialize either reads the elements in order
 * or loops over indices reported by the decoder, recording each seen element as a bit. It then
 * throws a missing-field error unless all three bits are set. serialize writes the three elements
 * in index order. The file-level Suppress allows the call to the library-internal
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.outlet.serialization

import com.garbenia.scanner.features.outlets.data.remote.model.OutletDto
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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are internal
 * serialization API.
 */
@OptIn(InternalSerializationApi::class)
object OutletDtoSerializer : GeneratedSerializer<OutletDto> {
    /**
     * The serial name is the Java class name. The element count 3 must equal the number of
     * addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(OutletDto::class.java.name, this, 3)
            .apply {
                // The order of these calls fixes indices 0, 1 and 2, which childSerializers,
                // deserialize and serialize all rely on. The false argument makes each element
                // non-optional.
                addElement("id", false)
                addElement("name", false)
                addElement("deleted_at", false)
            }

    /**
     * One serializer per element, in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): OutletDto =
        decoder.beginStructure(descriptor)
            .run {
                var bitMask: Int
                var id: String?
                var name: String?
                var deletedAt: String?

                if (decodeSequentially()) {
                    // Sequential decoding means the format supplies every element in order, so all
                    // three bits (1 | 2 | 4 = 7) are set up front.
                    bitMask = 7
                    id = decodeNullableSerializableElement(descriptor, 0, String.serializer())
                    name = decodeNullableSerializableElement(descriptor, 1, String.serializer())
                    deletedAt = decodeNullableSerializableElement(descriptor, 2, String.serializer())
                } else {
                    var index: Int
                    bitMask = 0
                    id = null
                    name = null
                    deletedAt = null

                    mainLoop@ while (true) {
                        // Returns the index of the next element found in the input, or DECODE_DONE
                        // when the structure ends.
                        index = decodeElementIndex(descriptor)
                        // Any index other than 0 to 2 or DECODE_DONE throws UnknownFieldException.
                        when (index) {
                            CompositeDecoder.DECODE_DONE -> break@mainLoop
                            0 -> {
                                // A repeated key overwrites the earlier value and sets the same
                                // bit again, so the last occurrence wins.
                                id = decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                                bitMask = bitMask or 0x00000001
                            }
                            1 -> {
                                name = decodeNullableSerializableElement(descriptor, 1, String.serializer(), name)
                                bitMask = bitMask or 0x00000002
                            }
                            2 -> {
                                deletedAt = decodeNullableSerializableElement(descriptor, 2, String.serializer(), deletedAt)
                                bitMask = bitMask or 0x00000004
                            }
                            else -> throw UnknownFieldException(index)
                        }
                    }
                }

                // Ends the structure before validating, so the decoder has consumed the whole
                // object when the check runs.
                endStructure(descriptor)

                // Example: input with id "1" and name null but no deleted_at gives bitMask 3. Then
                // 7 and 3 is 3, which differs from 7, so the error reports the element at index 2
                // as missing.
                if (7 != (7 and bitMask)) {
                    throwMissingFieldException(bitMask, 7, descriptor)
                }

                OutletDto(id, name, deletedAt)
            }

    override fun serialize(encoder: Encoder, value: OutletDto) {
        encoder.beginStructure(descriptor)
            .also {
                // Every element is written, including null values, so the output carries all three
                // keys that deserialize requires.
                it.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
                it.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
                it.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.deleted_at)
            }
            .endStructure(descriptor)
    }
}
