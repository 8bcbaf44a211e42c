/*
 * Converts AddProductResultParams to and from kotlinx.serialization formats by hand, with
 * supplyPrice going through DecimalSerializer and productCodes through a list of ProductCodeDto.
 * All six descriptor elements are required. deserialize collects them into nullable locals plus a
 * bit mask and, after endStructure, throws MissingFieldException naming every absent one.
 * serialize writes all six in descriptor order, including imageUrl as an explicit null, so its
 * output always satisfies the reader's check.
 */
package app.addproduct.serializer

import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.features.products.data.remote.model.request.ProductCodeDto
import java.math.BigDecimal
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import app.serial.DecimalSerializer

object AddProductResultParamsSerializer : KSerializer<AddProductResultParams> {
    /**
     * Indices 0 to 5 follow this element order and are used directly by deserialize, serialize and
     * childSerializers.
     */
    override val descriptor = buildClassSerialDescriptor(
        "com.garbenia.scanner.core.navigation.parameters.AddProductResultParams"
    ) {
        element("id", String.serializer().descriptor, isOptional = false)
        element("name", String.serializer().descriptor, isOptional = false)
        element("sku", String.serializer().descriptor, isOptional = false)
        element("supplyPrice", DecimalSerializer.descriptor, isOptional = false)
        // imageUrl may hold null but is not optional: a payload that omits it fails decoding,
        // while one carrying null passes.
        element("imageUrl", String.serializer().nullable.descriptor, isOptional = false)
        element("productCodes", ListSerializer(ProductCodeDto.serializer()).descriptor, isOptional = false)
    }

    /**
     * Same order as the descriptor; only entry 5 is read by deserialize, and the others are passed
     * inline.
     */
    fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        DecimalSerializer,
        String.serializer().nullable,
        ListSerializer(ProductCodeDto.serializer()),
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AddProductResultParams {
        val input = decoder.beginStructure(descriptor)
        // lazyOf wraps already built serializers, so the whole array is created on every call.
        val lazySerializers = childSerializers().map { lazyOf(it) }

        // Bit mask of the elements that were read
        var seen = 0
        // Locals start null, so a missing element is detected by its bit rather than by null,
        // since imageUrl may legitimately stay null after being read.
        var id: String? = null
        var name: String? = null
        var sku: String? = null
        var supplyPrice: BigDecimal? = null
        var imageUrl: String? = null
        var productCodes: List<ProductCodeDto>? = null

        // In sequential mode the format delivers all elements in order, so each is decoded once
        // and the mask is set to 63 without per-field bits.
        if (input.decodeSequentially()) {
            id = input.decodeStringElement(descriptor, 0)
            name = input.decodeStringElement(descriptor, 1)
            sku = input.decodeStringElement(descriptor, 2)
            supplyPrice = input.decodeSerializableElement(descriptor, 3, DecimalSerializer)
            imageUrl = input.decodeNullableSerializableElement(descriptor, 4, String.serializer())
            productCodes = input.decodeSerializableElement(
                descriptor, 5, lazySerializers[5].value as DeserializationStrategy<List<ProductCodeDto>>
            )
            seen = 63
        } else {
            // Non-sequential formats return elements by index in any order until DECODE_DONE; each
            // branch records its bit so missing ones can be found later.
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Strings are decoded without a previous value, so a repeated id simply
                        // overwrites the earlier one.
                        id = input.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        name = input.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        sku = input.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        // Structured elements receive their earlier value so the decoder can merge
                        // a repeated element.
                        supplyPrice = input.decodeSerializableElement(descriptor, 3, DecimalSerializer, supplyPrice)
                        seen = seen or 8
                    }
                    4 -> {
                        imageUrl = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), imageUrl)
                        seen = seen or 0x10
                    }
                    5 -> {
                        productCodes = input.decodeSerializableElement(
                            descriptor, 5, lazySerializers[5].value as DeserializationStrategy<List<ProductCodeDto>>, productCodes
                        )
                        seen = seen or 0x20
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        input.endStructure(descriptor)
        // All six elements are required: the mask names the ones that were not read.
        if (seen and 63 != 63) {
            // Bit i stands for the name at position i. For example, seen = 27 (bits 0, 1, 3, 4)
            // leaves bits 2 and 5 clear, so the list is sku and productCodes.
            val missing = listOf("id", "name", "sku", "supplyPrice", "imageUrl", "productCodes")
                .filterIndexed { index, _ -> seen and (1 shl index) == 0 }
            throw MissingFieldException(missing, descriptor.serialName)
        }
        // Every bit is set at this point, so the non-null elements were decoded and the !! calls
        // hold; imageUrl is passed as is because it may be null.
        return AddProductResultParams(id!!, name!!, sku!!, supplyPrice!!, imageUrl, productCodes!!)
    }

    override fun serialize(encoder: Encoder, value: AddProductResultParams) {
        val output = encoder.beginStructure(descriptor)
        // No element is skipped, because the reader requires all six.
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeStringElement(descriptor, 2, value.sku)
        output.encodeSerializableElement(descriptor, 3, DecimalSerializer, value.supplyPrice)
        // A null imageUrl is written as an explicit null rather than omitted, which the reader
        // needs since the element is required.
        output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.imageUrl)
        output.encodeSerializableElement(descriptor, 5, ListSerializer(ProductCodeDto.serializer()), value.productCodes)
        output.endStructure(descriptor)
    }

}
