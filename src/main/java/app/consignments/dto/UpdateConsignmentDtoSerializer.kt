/*
 * Converts UpdateConsignmentDto, which carries one required status element, to and from a
 * kotlinx.serialization structure. The status value itself is handled by
 * ConsignmentStatus.serializer(). Because there is only one element, the read flag is a plain 0 or
 * 1 rather than a set of OR-ed bits. The DTO is built only after that flag confirms that status
 * was read.
 */
package app.consignments.dto

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import com.garbenia.scanner.features.consignments.base.data.remote.model.UpdateConsignmentDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * @see [com.garbenia.scanner.features.consignments.base.data.remote.model.UpdateConsignmentDto]
 */
@OptIn(InternalSerializationApi::class)
object UpdateConsignmentDtoSerializer : GeneratedSerializer<UpdateConsignmentDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.garbenia.scanner.features.consignments.base.data.remote.model.UpdateConsignmentDto",
            generatedSerializer = this,
            elementsCount = 1,
        ).apply {
            addElement(name = "status", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ConsignmentStatus.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): UpdateConsignmentDto {
        val localDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var valueStatus: ConsignmentStatus? = null
        // Set once the element has been read
        var seenMask = 1

        // The flag starts at 1 so that the sequential path, which always reads status at index 0,
        // passes the check without touching it. The keyed path below resets it to 0 first.
        if (localDecoder.decodeSequentially()) {
            valueStatus = localDecoder.decodeSerializableElement(descriptor, 0, ConsignmentStatus.serializer(), null)
        }
        else {
            // This reset is needed. Without it, input with no status key would keep the initial 1,
            // skip throwMissingFieldException and fail later at valueStatus!!.
            seenMask = 0
            while (true) {
                val i: Int = localDecoder.decodeElementIndex(descriptor)
                when (i) {
                    -1 -> break
                    0 -> {
                        // Passing the current status as the previous value hands any earlier read
                        // to the decoder when the key repeats. In that case the flag is simply set
                        // to 1 again.
                        valueStatus = localDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            ConsignmentStatus.serializer(),
                            valueStatus
                        )
                        seenMask = 1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        localDecoder.endStructure(descriptor)
        // The status element is required
        if (seenMask != 1) throwMissingFieldException(seenMask, 1, descriptor)
        // This line is reached only with the flag at 1, which means a decode call has assigned
        // valueStatus.
        return UpdateConsignmentDto(valueStatus!!)
    }

    override fun serialize(encoder: Encoder, value: UpdateConsignmentDto) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // The single status value is paired with the one entry in childSerializers().
        output.writeElements(descriptor, childSerializers(), value.status)
        output.endStructure(descriptor)
    }
}
