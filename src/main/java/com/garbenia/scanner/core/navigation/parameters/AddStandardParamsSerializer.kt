package com.garbenia.scanner.core.navigation.parameters

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

import app.addproduct.serializer.AddNewProductParamsSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for AddEditNavParams.Add.Standard, with a single required element, addParams, at
 * index 0.
 */
@OptIn(ExperimentalSerializationApi::class)
object AddStandardParamsSerializer : KSerializer<AddEditNavParams.Add.Standard> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garbenia.scanner.core.navigation.parameters.AddEditNavParams.Add.Standard") {
            // false marks addParams as required. Its position here fixes index 0, which
            // childSerializers and deserialize both rely on.
            element("addParams", childSerializers()[0].descriptor, isOptional = false)
        }

    fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            AddNewProductParamsSerializer
        )
    }

    override fun deserialize(decoder: Decoder): AddEditNavParams.Add.Standard {
        val descriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were decoded
        var mask = 1
        var params: AddNewProductParams?
        if (input.decodeSequentially()) {
            // In sequential mode the decoder supplies every element in order, so the single
            // element is read directly and mask stays 1.
            params = input.decodeSerializableElement(descriptor, 0, AddNewProductParamsSerializer, null)
        } else {
            var isRead = true
            // The mask restarts at 0, so a missing addParams leaves bit 0 clear for the
            // constructor.
            mask = 0
            params = null
            while (isRead) {
                // -1 ends the structure, and any index other than 0 throws.
                val result: Int = input.decodeElementIndex(descriptor)
                when (result) {
                    -1 -> {
                        isRead = false
                    }
                    0 -> {
                        params = input.decodeSerializableElement(descriptor, 0, AddNewProductParamsSerializer, params)
                        mask = 1
                    }
                    else -> {
                        throw SerializationException("Unknown element index $result")
                    }
                }
            }
        }
        // Must run after the last element is read and before the object is built.
        input.endStructure(descriptor)
        if (mask and 1 == 0) throw MissingFieldException("addParams", descriptor.serialName)
        return AddEditNavParams.Add.Standard(params!!)
    }

    override fun serialize(encoder: Encoder, value: AddEditNavParams.Add.Standard) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, AddNewProductParamsSerializer, value.addParams)
        output.endStructure(descriptor)
    }
}
