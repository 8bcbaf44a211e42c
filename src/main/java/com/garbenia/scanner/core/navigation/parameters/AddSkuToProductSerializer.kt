package com.garbenia.scanner.core.navigation.parameters

import app.addproduct.serializer.AddSkuToProductParamsSerializer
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
 * Serializer for ReceivingRoute.AddSkuToProduct, with one required params element at index 0.
 */
object AddSkuToProductSerializer : GeneratedSerializer<ReceivingRoute.AddSkuToProduct> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.core.navigation.parameters.ReceivingRoute.AddSkuToProduct",
            this,
            1
        ).apply {
            // false marks params as required. Its position fixes index 0 for childSerializers and
            // deserialize.
            addElement("params", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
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
                        throw UnknownFieldException(result)
                    }
                }
            }
        }
        // Closes the structure before building the route from mask and params.
        input.endStructure(descriptor)
        return ReceivingRoute.AddSkuToProduct(mask, params, null)
    }

    override fun serialize(encoder: Encoder, value: ReceivingRoute.AddSkuToProduct) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        ReceivingRoute.AddSkuToProduct.`write$Self$app_release`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
