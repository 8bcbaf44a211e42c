/*
 * Converts CreateConsignmentFilterDto, a pair of required string elements named value and type, to
 * and from a kotlinx.serialization structure. It also serves as the element serializer for the
 * filters list in CreateConsignmentDtoSerializer. Decoding gathers both strings, tracks which ones
 * were read in a two-bit mask, and constructs the DTO only when both bits are set. Encoding writes
 * both strings in descriptor order.
 */
package app.consignments.dto

import com.garbenia.scanner.features.consignments.base.data.remote.model.CreateConsignmentFilterDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * @see [com.garbenia.scanner.features.consignments.base.data.remote.model.CreateConsignmentFilterDto]
 */
@OptIn(InternalSerializationApi::class)
object CreateConsignmentFilterDtoSerializer : GeneratedSerializer<CreateConsignmentFilterDto> {
    /**
     * Index 0 is value and index 1 is type. The when branches, the mask bits 1 and 2, and the
     * order of childSerializers all follow these indices.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.garbenia.scanner.features.consignments.base.data.remote.model.CreateConsignmentFilterDto",
            generatedSerializer = this,
            elementsCount = 2,
        ).apply {
            addElement(name = "value", isOptional = false)
            addElement(name = "type", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): CreateConsignmentFilterDto {
        val localDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var valueValue: String? = null
        var valueType: String? = null
        // One bit per element that has been read
        var seenMask = 0

        // Sequential decoding reads both strings in index order and sets the mask straight to 3,
        // binary 11.
        if (localDecoder.decodeSequentially()) {
            valueValue = localDecoder.decodeStringElement(descriptor, 0)
            valueType = localDecoder.decodeStringElement(descriptor, 1)
            seenMask = 3
        }
        else {
            // Keyed input may give type before value. A repeated key overwrites the earlier string
            // and leaves the mask unchanged. If only value is present, the mask ends at 1 and the
            // check below throws.
            while (true) {
                val i: Int = localDecoder.decodeElementIndex(descriptor)
                when (i) {
                    -1 -> break
                    0 -> {
                        valueValue = localDecoder.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        valueType = localDecoder.decodeStringElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        localDecoder.endStructure(descriptor)
        // Both elements are required
        if (seenMask != 3) throwMissingFieldException(seenMask, 3, descriptor)
        // The !! assertions hold because a mask of 3 means both locals were assigned.
        return CreateConsignmentFilterDto(valueValue!!, valueType!!)
    }

    override fun serialize(encoder: Encoder, value: CreateConsignmentFilterDto) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.writeElements(descriptor, childSerializers(), value.value, value.type)
        output.endStructure(descriptor)
    }
}
