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
 * Serializer for AddEditRoute.AddEditRoot, with a single required params element.
 */
object AddEditRootSerializer : GeneratedSerializer<AddEditRoute.AddEditRoot> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.core.navigation.parameters.AddEditRoute.AddEditRoot",
            this,
            1
        ).apply {
            // Required element at index 0. Its serializer is taken from the class's lazy child
            // serializer array.
            addElement("params", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            AddEditRoute.AddEditRoot.`$childSerializers`[0].value as KSerializer<*>
        )
    }

    /**
     * The lazy entry is untyped, so it is cast to the AddEditNavParams strategy.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AddEditRoute.AddEditRoot {
        val descriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val args = AddEditRoute.AddEditRoot.`$childSerializers`
        // Bit mask of the elements that were decoded
        var mask = 1
        var params: AddEditNavParams?
        if (input.decodeSequentially()) {
            // Sequential mode reads the single element in order, leaving mask at 1.
            params = input.decodeSerializableElement(
                descriptor,
                0,
                args[0].value as DeserializationStrategy<AddEditNavParams>,
                null
            )
        } else {
            var isRead = true
            // The mask restarts at 0, so absent params leave bit 0 clear for the constructor.
            mask = 0
            params = null
            while (isRead) {
                val result: Int = input.decodeElementIndex(descriptor)
                when (result) {
                    -1 -> {
                        isRead = false
                    }
                    0 -> {
                        // Passing the earlier params lets a repeated key be merged over it.
                        params = input.decodeSerializableElement(
                            descriptor,
                            0,
                            args[0].value as DeserializationStrategy<AddEditNavParams>,
                            params
                        )
                        mask = 1
                    }
                    else -> {
                        // Only index 0 is declared, so any other index is rejected.
                        throw UnknownFieldException(result)
                    }
                }
            }
        }
        // Closes the structure before the route is constructed from mask and params.
        input.endStructure(descriptor)
        return AddEditRoute.AddEditRoot(mask, params, null)
    }

    override fun serialize(encoder: Encoder, value: AddEditRoute.AddEditRoot) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        AddEditRoute.AddEditRoot.`write$Self$app_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
