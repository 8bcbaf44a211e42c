package app.products.serializers2

import com.garbenia.scanner.core.shared.util.VendVersion
import com.garbenia.scanner.core.shared.util.VendVersionSerializer
import com.garbenia.scanner.features.products.data.remote.model.response.Data
import com.garbenia.scanner.features.products.data.remote.model.response.ProductsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Holds a list of Data under "data" and a VendVersion under "version". Both are marked
 * non-optional.
 */
object ProductsResponseSerializer : GeneratedSerializer<ProductsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.response.ProductsResponse", this, 2).apply {
            addElement("data", false)
            addElement("version", false)
        }

    override fun childSerializers(): Array<out KSerializer<*>> {
        return arrayOf(
            ProductsResponse.`$childSerializers`[0].value,
            VendVersionSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ProductsResponse {
        val decoder = decoder.beginStructure(descriptor)
        // Only entry 0 of this position-indexed table is read. Version goes straight through
        // VendVersionSerializer.
        val childSerializers = ProductsResponse.`$childSerializers`
        var data: List<Data>? = null
        var version: VendVersion? = null
        var seenItems = 0
        if (decoder.decodeSequentially()) {
            // The cast is unchecked, so entry 0 must keep decoding a List<Data>.
            data = decoder.decodeSerializableElement(
                descriptor, 0, childSerializers[0].value as DeserializationStrategy<List<Data>>
            )
            version = decoder.decodeSerializableElement(descriptor, 1, VendVersionSerializer)
            // 3 sets bit 0 for data and bit 1 for version.
            seenItems = 3
        } else {
            var loop = true
            while (loop) {
                when (val index = decoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        // Passing the earlier list lets a repeated "data" key update it instead of
                        // replacing it.
                        data = decoder.decodeSerializableElement(
                            descriptor, 0,
                            childSerializers[0].value as DeserializationStrategy<List<Data>>,
                            data
                        )
                        seenItems = seenItems or 1
                    }

                    1 -> {
                        version = decoder.decodeSerializableElement(descriptor, 1, VendVersionSerializer, version)
                        seenItems = seenItems or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder.endStructure(descriptor)
        // seenItems is a bit mask of the elements that were decoded
        return ProductsResponse(seenItems, data, version, null)
    }

    override fun serialize(encoder: Encoder, value: ProductsResponse) {
        val encoder = encoder.beginStructure(descriptor)
        // The elements are written between beginStructure and endStructure, so this call must stay
        // between them.
        ProductsResponse.`write$Self$app_release`(value, encoder, descriptor)
        encoder.endStructure(descriptor)
    }
}
