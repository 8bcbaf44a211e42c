/*
 * Converts CreateConsignmentDto to and from a kotlinx.serialization structure of seven required
 * elements, keyed by the wire names due_at through outlet_id. The descriptor fixes each element's
 * index, and childSerializers gives the serializer for each index in that same order. Both
 * deserialize and serialize walk the elements by those indices. Decoding collects values into
 * locals and records each index it reads as one bit in a mask. It builds the DTO only once the
 * mask shows that every element arrived. Nested filters go through
 * CreateConsignmentFilterDtoSerializer, wrapped in a list serializer.
 */
package app.consignments.dto

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentType
import com.garbenia.scanner.features.consignments.base.data.remote.model.CreateConsignmentDto
import com.garbenia.scanner.features.consignments.base.data.remote.model.CreateConsignmentFilterDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * @see [com.garbenia.scanner.features.consignments.base.data.remote.model.CreateConsignmentDto]
 */
@OptIn(InternalSerializationApi::class)
object CreateConsignmentDtoSerializer : GeneratedSerializer<CreateConsignmentDto> {
    /**
     * The order of elements here defines the indices 0 to 6 that every when branch, mask bit and
     * childSerializers entry below relies on. Inserting or reordering an element means changing
     * all of them together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.garbenia.scanner.features.consignments.base.data.remote.model.CreateConsignmentDto",
            generatedSerializer = this,
            elementsCount = 7,
        ).apply {
            // Every element is marked non-optional, so a payload that lacks any of these keys
            // fails in deserialize instead of taking a default.
            addElement(name = "due_at", isOptional = false)
            addElement(name = "filters", isOptional = false)
            addElement(name = "show_inactive", isOptional = false)
            addElement(name = "status", isOptional = false)
            addElement(name = "name", isOptional = false)
            addElement(name = "type", isOptional = false)
            addElement(name = "outlet_id", isOptional = false)
        }

    /**
     * Position n must hold the serializer for descriptor element n, because serialize passes this
     * array to writeElements next to the values in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            ListSerializer(CreateConsignmentFilterDtoSerializer),
            Boolean.serializer(),
            ConsignmentStatus.serializer(),
            String.serializer(),
            ConsignmentType.serializer(),
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): CreateConsignmentDto {
        val localDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var valueDueAt: String? = null
        var valueFilters: List<CreateConsignmentFilterDto>? = null
        // This starts as false only because a Boolean local needs an initial value. The mask check
        // below still rejects input that has no show_inactive.
        var valueShowInactive = false
        var valueStatus: ConsignmentStatus? = null
        var valueName: String? = null
        var valueType: ConsignmentType? = null
        var valueOutletId: String? = null
        // One bit per element that has been read
        var seenMask = 0

        // When the decoder reports that it will supply elements in declaration order, all seven
        // are read directly by index. The mask is then set to 127, binary 1111111, one bit for
        // each index from 0 to 6.
        if (localDecoder.decodeSequentially()) {
            valueDueAt = localDecoder.decodeStringElement(descriptor, 0)
            valueFilters =
                localDecoder.decodeSerializableElement(descriptor, 1, ListSerializer(CreateConsignmentFilterDtoSerializer), null)
            valueShowInactive = localDecoder.decodeBooleanElement(descriptor, 2)
            valueStatus =
                localDecoder.decodeSerializableElement(descriptor, 3, ConsignmentStatus.serializer(), null)
            valueName = localDecoder.decodeStringElement(descriptor, 4)
            valueType =
                localDecoder.decodeSerializableElement(descriptor, 5, ConsignmentType.serializer(), null)
            valueOutletId = localDecoder.decodeStringElement(descriptor, 6)
            seenMask = 127
        }
        else {
            while (true) {
                // In the keyed path, elements can arrive in any order. An index of -1 marks the
                // end of the structure, and any index outside 0 to 6 raises UnknownFieldException.
                val i: Int = localDecoder.decodeElementIndex(descriptor)
                when (i) {
                    -1 -> break
                    0 -> {
                        valueDueAt = localDecoder.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }

                    1 -> {
                        // The current value is passed as the previous one, so a repeated filters
                        // key hands the decoder what was already read. The mask bit stays set
                        // either way.
                        valueFilters =
                            localDecoder.decodeSerializableElement(
                                descriptor,
                                1,
                                ListSerializer(CreateConsignmentFilterDtoSerializer),
                                valueFilters
                            )
                        seenMask = seenMask or 2
                    }

                    2 -> {
                        valueShowInactive = localDecoder.decodeBooleanElement(descriptor, 2)
                        seenMask = seenMask or 4
                    }

                    3 -> {
                        valueStatus =
                            localDecoder.decodeSerializableElement(
                                descriptor,
                                3,
                                ConsignmentStatus.serializer(),
                                valueStatus
                            )
                        seenMask = seenMask or 8
                    }

                    4 -> {
                        valueName = localDecoder.decodeStringElement(descriptor, 4)
                        seenMask = seenMask or 0x10
                    }

                    5 -> {
                        valueType =
                            localDecoder.decodeSerializableElement(
                                descriptor,
                                5,
                                ConsignmentType.serializer(),
                                valueType
                            )
                        seenMask = seenMask or 0x20
                    }

                    6 -> {
                        valueOutletId = localDecoder.decodeStringElement(descriptor, 6)
                        seenMask = seenMask or 0x40
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // The structure is closed before the missing-field check runs. For example, if only status
        // is absent, the mask is 127 minus 8, which is 119. That fails the check, and
        // throwMissingFieldException receives 119 and 127 to identify the missing element.
        localDecoder.endStructure(descriptor)
        // All seven elements are required
        if (seenMask != 127) throwMissingFieldException(seenMask, 127, descriptor)
        // Each !! here relies on the mask being 127, which is reached only after a decode call has
        // assigned every one of these locals.
        return CreateConsignmentDto(
            valueDueAt!!,
            valueFilters!!,
            valueShowInactive,
            valueStatus!!,
            valueName!!,
            valueType!!,
            valueOutletId!!)
    }

    override fun serialize(encoder: Encoder, value: CreateConsignmentDto) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // The values are listed in descriptor index order so that each one lines up with its entry
        // in childSerializers().
        output.writeElements(descriptor, childSerializers(), value.due_at, value.filters, value.show_inactive, value.status, value.name, value.type, value.outlet_id)
        output.endStructure(descriptor)
    }
}
