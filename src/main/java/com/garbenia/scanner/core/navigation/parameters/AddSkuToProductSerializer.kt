package com.garbenia.scanner.core.navigation.parameters

import app.addproduct.serializer.AddSkuToProductParamsSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * Serializer for ReceivingRoute.AddSkuToProduct, with one required params element at index 0.
 */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
object AddSkuToProductSerializer : KSerializer<ReceivingRoute.AddSkuToProduct> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.garbenia.scanner.core.navigation.parameters.ReceivingRoute.AddSkuToProduct"
        ) {
            // false marks params as required. Its position fixes index 0 for childSerializers and
            // deserialize.
            element("params", AddSkuToProductParamsSerializer.descriptor, isOptional = false)
        }

    fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            AddSkuToProductParamsSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ReceivingRoute.AddSkuToProduct {
        val descriptor = descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were decoded
        var mask = 1
        var params: AddSkuToProductParams?
        if (input.decodeSequentially()) {
            // In sequential mode the element is read directly, and mask remains 1.
            params = input.decodeSerializableElement(descriptor, 0, AddSkuToProductParamsSerializer, null)
        } else {
            var isRead = true
            // The mask restarts at 0, so a missing params leaves bit 0 clear.
            mask = 0
            params = null
            while (isRead) {
                val result: Int = input.decodeElementIndex(descriptor)
                when (result) {
                    -1 -> {
                        isRead = false
                    }
                    0 -> {
                        // Passing the earlier value lets a repeated key be merged over it.
                        params = input.decodeSerializableElement(descriptor, 0, AddSkuToProductParamsSerializer, params)
                        mask = 1
                    }
                    else -> {
                        // Only index 0 is declared, so other indices throw.
                        throw SerializationException("An unknown field for index $result")
                    }
                }
            }
        }
        // Closes the structure before building the route from mask and params.
        input.endStructure(descriptor)
        if (mask != 1) throw MissingFieldException("params", descriptor.serialName)
        return ReceivingRoute.AddSkuToProduct(params!!)
    }

    override fun serialize(encoder: Encoder, value: ReceivingRoute.AddSkuToProduct) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, AddSkuToProductParamsSerializer, value.params)
        output.endStructure(descriptor)
    }
}
