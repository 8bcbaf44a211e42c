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
 * Serializer for AddEditRoute.AddEditRoot, with a single required params element.
 */
@OptIn(ExperimentalSerializationApi::class)
object AddEditRootSerializer : KSerializer<AddEditRoute.AddEditRoot> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garbenia.scanner.core.navigation.parameters.AddEditRoute.AddEditRoot") {
            // Required element at index 0. Its serializer is taken from the class's lazy child
            // serializer array.
            element("params", childSerializers()[0].descriptor, isOptional = false)
        }

    fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            AddEditNavParams.serializer()
        )
    }

    /**
     * The lazy entry is untyped, so it is cast to the AddEditNavParams strategy.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AddEditRoute.AddEditRoot {
        val descriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val args = arrayOf(lazyOf(AddEditNavParams.serializer()))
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
                        throw SerializationException("Unknown element index $result")
                    }
                }
            }
        }
        // Closes the structure before the route is constructed from mask and params.
        input.endStructure(descriptor)
        if (mask and 1 == 0) throw MissingFieldException("params", descriptor.serialName)
        return AddEditRoute.AddEditRoot(params!!)
    }

    override fun serialize(encoder: Encoder, value: AddEditRoute.AddEditRoot) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, AddEditNavParams.serializer(), value.params)
        output.endStructure(descriptor)
    }
}
