package com.garbenia.scanner.core.navigation.parameters

import app.addproduct.serializer.AddNewProductParamsSerializer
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
 * Serializer for AddEditNavParams.Add.Standard, with a single required element, addParams, at
 * index 0.
 */
object AddStandardParamsSerializer : GeneratedSerializer<AddEditNavParams.Add.Standard> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.core.navigation.parameters.AddEditNavParams.Add.Standard",
            this,
            1
        ).apply {
            // false marks addParams as required. Its position here fixes index 0, which
            // childSerializers and deserialize both rely on.
            addElement("addParams", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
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
                        throw UnknownFieldException(result)
                    }
                }
            }
        }
        // Must run after the last element is read and before the object is built.
        input.endStructure(descriptor)
        return AddEditNavParams.Add.Standard(mask, params, null)
    }

    override fun serialize(encoder: Encoder, value: AddEditNavParams.Add.Standard) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        AddEditNavParams.Add.Standard.`write$Self$app_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
