/*
 * Converts UpdateBasicData to and from a structure of two optional, nullable strings through
 * kotlinx.serialization encoders and decoders. The descriptor sets the element names and indices:
 * name is 0 and description is 1. Both deserialize and serialize address elements by those
 * indices, so the descriptor, childSerializers and both methods must stay in step. Decoding builds
 * the object from whatever elements were read, and any element that was not read stays null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers2

import com.garbenia.scanner.features.products.data.remote.model.UpdateBasicData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object UpdateBasicDataSerializer : GeneratedSerializer<UpdateBasicData> {

    /**
     * The element count of 2 passed here must equal the number of addElement calls below, and the
     * serial name is the model's fully qualified class name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.UpdateBasicData", this, 2).apply {
        // Because isOptional is true, the input may omit this key without an error, and the
        // constructor then receives null for it.
        addElement("name", isOptional = true)
        addElement("description", isOptional = true)
    }

    /**
     * The order of this array must match the descriptor indices, and the nullable wrappers tell
     * the format that each element may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): UpdateBasicData = decoder.decodeStructure(descriptor) {
        var name: String? = null
        var description: String? = null
        var bitMask0 = 0

        // When this returns true, every element arrives in declared order, so both are read
        // directly without looking up indices.
        if (decodeSequentially()) {
            name = decodeNullableSerializableElement(descriptor, 0, StringSerializer, name)
            description = decodeNullableSerializableElement(descriptor, 1, StringSerializer, description)
            bitMask0 = 0b11
        } else {
            // Otherwise keys can arrive in any order, and a repeated key overwrites the value read
            // earlier.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        name = decodeNullableSerializableElement(descriptor, 0, StringSerializer, name)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        description = decodeNullableSerializableElement(descriptor, 1, StringSerializer, description)
                        bitMask0 = bitMask0 or 0b10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // For example, the input {"name":"Tea"} decodes only index 0, so this yields
        // UpdateBasicData("Tea", null).
        UpdateBasicData(name, description)
    }

    /**
     * Both elements are written in index order, and a null value is handed on to the encoder
     * unchanged.
     */
    override fun serialize(encoder: Encoder, value: UpdateBasicData) = encoder.encodeStructure(descriptor) {
        encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.name)
        encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.description)
    }
}
