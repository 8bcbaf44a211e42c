package com.garbenia.scanner.core.navigation.parameters

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for AddEditRoute.AdjustInventory, with one required params element of type
 * AddEditNavParams.
 */
@OptIn(ExperimentalSerializationApi::class)
object AdjustInventorySerializer : KSerializer<AddEditRoute.AdjustInventory> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garbenia.scanner.core.navigation.parameters.AddEditRoute.AdjustInventory") {
            // Required element at index 0, whose serializer comes from the class's lazy child
            // serializer array.
            element("params", childSerializers()[0].descriptor, isOptional = false)
        }

    fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            AddEditNavParams.serializer()
        )
    }

    /**
     * The lazy entry is untyped, so it needs the unchecked cast to the AddEditNavParams strategy.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AddEditRoute.AdjustInventory {
        val descriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val args = arrayOf(lazyOf(AddEditNavParams.serializer()))
        // Bit mask of the elements that were decoded
        var mask = 1
        var params: AddEditNavParams?
        if (input.decodeSequentially()) {
            // Sequential mode guarantees the single element arrives in order, so mask stays 1.
            params = input.decodeSerializableElement(
                descriptor,
                0,
                args[0].value as DeserializationStrategy<AddEditNavParams>,
                null
            )
        } else {
            var isRead = true
            // The mask restarts at 0, so input lacking params leaves bit 0 clear.
            mask = 0
            params = null
            while (isRead) {
                val result: Int = input.decodeElementIndex(descriptor)
                when (result) {
                    -1 -> {
                        isRead = false
                    }
                    0 -> {
                        // Passing the earlier value lets a duplicate params key be merged rather
                        // than dropped.
                        params = input.decodeSerializableElement(
                            descriptor,
                            0,
                            args[0].value as DeserializationStrategy<AddEditNavParams>,
                            params
                        )
                        mask = 1
                    }
                    else -> {
                        // Any index other than 0 is an undeclared field.
                        throw SerializationException("Unknown element index $result")
                    }
                }
            }
        }
        // Must follow the final element read and precede construction.
        input.endStructure(descriptor)
        if (mask and 1 == 0) throw MissingFieldException("params", descriptor.serialName)
        return AddEditRoute.AdjustInventory(params!!)
    }

    override fun serialize(encoder: Encoder, value: AddEditRoute.AdjustInventory) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, AddEditNavParams.serializer(), value.params)
        output.endStructure(descriptor)
    }
}
