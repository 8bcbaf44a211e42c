/*
 * Converts ProductsResponse to and from an object with two required keys. "data" is a list of
 * ProductDto items handled by ProductDtoSerializer from the app.products.serializers package, and
 * "version" is read and written by VendVersionSerializer. The list serializer is created lazily in
 * childLazies and reused by childSerializers and deserialize, while serialize builds a fresh
 * ListSerializer on each call. Decoding collects both elements, in order or by index, closes the
 * structure and requires both mask bits before building the response.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.products.serializers2

import com.garbenia.scanner.features.products.data.remote.model.request.ProductDto
import app.products.serializers.ProductDtoSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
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

@OptIn(InternalSerializationApi::class)
object ProductsResponseSerializer : GeneratedSerializer<ProductsResponse> {
    /**
     * The Lazy delays building ListSerializer(ProductDtoSerializer) until first use. Its position
     * 0 corresponds to the data element.
     */
    private val childLazies = arrayOf(lazy<KSerializer<*>> { ListSerializer(ProductDtoSerializer) })

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.response.ProductsResponse", this, 2).apply {
            addElement("data", false)
            addElement("version", false)
        }

    /**
     * The array order follows the descriptor, with the ProductDto list at index 0 and
     * VendVersionSerializer at index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            childLazies[0].value,
            VendVersionSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ProductsResponse {
        val decoder = decoder.beginStructure(descriptor)
        // This is a local alias of the lazy array. Only entry 0 is read, and its value is cast
        // back from KSerializer<*> to the list type.
        val childSerializers = childLazies
        var data: List<ProductDto>? = null
        var version: VendVersion? = null
        var seenItems = 0
        if (decoder.decodeSequentially()) {
            data = decoder.decodeSerializableElement(
                descriptor, 0, childSerializers[0].value as DeserializationStrategy<List<ProductDto>>
            )
            // version is read after data because sequential mode follows descriptor order.
            version = decoder.decodeSerializableElement(descriptor, 1, VendVersionSerializer)
            seenItems = 3
        } else {
            var loop = true
            while (loop) {
                when (val index = decoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        // The list read so far is passed as the previous value in case the data
                        // key appears again.
                        data = decoder.decodeSerializableElement(
                            descriptor, 0,
                            childSerializers[0].value as DeserializationStrategy<List<ProductDto>>,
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
        // Example: input carrying only version sets mask 2. Then 2 and 3 is 2, so data is reported
        // missing. An empty list still sets bit 1 and passes.
        decoder.endStructure(descriptor)
        // seenItems is a bit mask of the elements that were decoded
        if ((seenItems and 3) != 3) throwMissingFieldException(seenItems, 3, descriptor)
        return ProductsResponse(data as List<ProductDto>, version as VendVersion)
    }

    override fun serialize(encoder: Encoder, value: ProductsResponse) {
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeSerializableElement(descriptor, 0, ListSerializer(ProductDtoSerializer), value.data)
        // Elements are written in descriptor order, data first and then version, matching the
        // sequential read in deserialize.
        encoder.encodeSerializableElement(descriptor, 1, VendVersionSerializer, value.version)
        encoder.endStructure(descriptor)
    }
}
