/*
 * Converts UpdateConsignmentItemDto, made of three required string elements named received,
 * product_id and local_count, to and from a kotlinx.serialization structure. Every element uses
 * the String serializer, including received and local_count, so the wire form carries all three as
 * strings. Decoding fills one local per element and marks each index it reads in a three-bit mask.
 * It rejects the input unless all three bits are set. Encoding writes the three properties in
 * descriptor order.
 */
package app.consignments.dto

import com.garbenia.scanner.features.consignments.base.data.remote.model.UpdateConsignmentItemDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * @see [com.garbenia.scanner.features.consignments.base.data.remote.model.UpdateConsignmentItemDto]
 */
@OptIn(InternalSerializationApi::class)
object UpdateConsignmentItemDtoSerializer : GeneratedSerializer<UpdateConsignmentItemDto> {
    /**
     * Index 0 is received, 1 is product_id and 2 is local_count. The mask bits 1, 2 and 4, the
     * when branches and the order of childSerializers all depend on this order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.garbenia.scanner.features.consignments.base.data.remote.model.UpdateConsignmentItemDto",
            generatedSerializer = this,
            elementsCount = 3,
        ).apply {
            addElement(name = "received", isOptional = false)
            addElement(name = "product_id", isOptional = false)
            addElement(name = "local_count", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): UpdateConsignmentItemDto {
        val localDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var valueReceived: String? = null
        var valueProductId: String? = null
        var valueLocalCount: String? = null
        // One bit per element that has been read
        var seenMask = 0

        // On sequential decoding the three strings are read in index order and the mask is set to
        // 7, binary 111.
        if (localDecoder.decodeSequentially()) {
            valueReceived = localDecoder.decodeStringElement(descriptor, 0)
            valueProductId = localDecoder.decodeStringElement(descriptor, 1)
            valueLocalCount = localDecoder.decodeStringElement(descriptor, 2)
            seenMask = 7
        }
        else {
            while (true) {
                // Keys may come in any order, and -1 ends the loop. For example, input holding
                // only received and local_count leaves the mask at 1 or 4, which is 5. The check
                // below then throws with 5 against 7.
                val i: Int = localDecoder.decodeElementIndex(descriptor)
                when (i) {
                    -1 -> break
                    0 -> {
                        valueReceived = localDecoder.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        valueProductId = localDecoder.decodeStringElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        valueLocalCount = localDecoder.decodeStringElement(descriptor, 2)
                        seenMask = seenMask or 4
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        localDecoder.endStructure(descriptor)
        // All three elements are required
        if (seenMask != 7) throwMissingFieldException(seenMask, 7, descriptor)
        // The !! assertions rely on a mask of 7, which is reached only after all three locals were
        // assigned by decode calls.
        return UpdateConsignmentItemDto(valueReceived!!, valueProductId!!, valueLocalCount!!)
    }

    override fun serialize(encoder: Encoder, value: UpdateConsignmentItemDto) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // The values go in index order so that each lines up with its entry in childSerializers().
        output.writeElements(descriptor, childSerializers(), value.received, value.product_id, value.local_count)
        output.endStructure(descriptor)
    }
}
