package com.garbenia.scanner.core.navigation.parameters

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for AddEditRoute.AdjustInventory, with one required params element of type
 * AddEditNavParams.
 */
object AdjustInventorySerializer : GeneratedSerializer<AddEditRoute.AdjustInventory> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.core.navigation.parameters.AddEditRoute.AdjustInventory",
            this,
            1
        ).apply {
            // Required element at index 0, whose serializer comes from the class's lazy child
            // serializer array.
            addElement("params", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            AddEditRoute.AdjustInventory.`$childSerializers`[0].value as KSerializer<*>
        )
    }

    /**
     * The lazy entry is untyped, so it needs the unchecked cast to the AddEditNavParams strategy.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AddEditRoute.AdjustInventory {
        val descriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val args = AddEditRoute.AdjustInventory.`$childSerializers`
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
                        throw UnknownFieldException(result)
                    }
                }
            }
        }
        // Must follow the final element read and precede construction.
        input.endStructure(descriptor)
        return AddEditRoute.AdjustInventory(mask, params, null)
    }

    override fun serialize(encoder: Encoder, value: AddEditRoute.AdjustInventory) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        AddEditRoute.AdjustInventory.`write$Self$app_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
