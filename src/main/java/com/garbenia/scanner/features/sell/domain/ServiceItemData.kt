/*
 * Defines ServiceItemData and its nested DetailsData, two data classes whose fields are all
 * nullable strings or details and which are bound to custom serializers. Each class has an
 * internal constructor that takes a seen bitmask and a Nothing? marker and checks, through
 * checkSeenFields, that every element bit is set before calling the primary constructor. Each
 * companion's write$Self writes the fields in element-index order with
 * encodeNullableSerializableElement, so null values are passed to the encoder rather than skipped.
 * The bit masks 3 and 31 must match the element counts of the two serializers' descriptors.
 */
package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.builtins.serializer
import sale.serial.checkSeenFields
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializable

/**
 * The fields may be null, but both are required elements; null is a value, not an absence. The
 * seen check runs inside itemDetail.also, while the first argument is being evaluated, so it
 * happens before the primary constructor.
 */
@Serializable(with = ServiceItemDataSerializer::class)
data class ServiceItemData(
    val itemDetail: DetailsData?,
    val location: String?,
) {
    /** What ServiceItemDataSerializer read: [seen] has a bit per element read; both are required. */
    internal constructor(seen: Int, itemDetail: DetailsData?, location: String?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
        this(itemDetail.also { checkSeenFields(seen, 3, ServiceItemDataSerializer.descriptor) }, location)

    /**
     * ServiceItemDataSerializer calls write$Self between beginStructure and endStructure.
     */
    companion object {
        /** Writes the fields of [self] in element order. */
        fun `write$Self`(self: ServiceItemData, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Index 0 holds the details, written through ServiceItemDataDetailsSerializer, and
            // index 1 holds location.
            output.encodeNullableSerializableElement(serialDesc, 0, ServiceItemDataDetailsSerializer, self.itemDetail)
            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.location)
        }
    }

    /**
     * The mask 31 is 0b11111, one bit for each of the five elements, so a missing element at any
     * index fails the check.
     */
    @Serializable(with = ServiceItemDataDetailsSerializer::class)
    data class DetailsData(
        val itemId: String?,
        val itemName: String?,
        val serialNumber: String?,
        val description: String?,
        val initialCondition: String?,
    ) {
        /** What ServiceItemDataDetailsSerializer read: [seen] has a bit per element read; all five are required. */
        internal constructor(
            seen: Int, itemId: String?, itemName: String?, serialNumber: String?, description: String?, initialCondition: String?,
            @Suppress("UNUSED_PARAMETER") marker: Nothing?,
        ) : this(itemId.also { checkSeenFields(seen, 31, ServiceItemDataDetailsSerializer.descriptor) }, itemName, serialNumber, description, initialCondition)

        companion object {
            /** Writes the fields of [self] in element order. */
            fun `write$Self`(self: DetailsData, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                // Indices 0 to 4 follow the constructor order, and each maps to bits 0x1 to 0x10
                // in the seen mask.
                output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.itemId)
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.itemName)
                output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.serialNumber)
                output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.description)
                output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), self.initialCondition)
            }
        }
    }
}
