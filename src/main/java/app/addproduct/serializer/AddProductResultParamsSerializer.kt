@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.addproduct.serializer

import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import java.math.BigDecimal
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.serial.DecimalSerializer

@OptIn(InternalSerializationApi::class)
object AddProductResultParamsSerializer : GeneratedSerializer<AddProductResultParams> {
    override val descriptor = PluginGeneratedSerialDescriptor(
        "com.garbenia.scanner.core.navigation.parameters.AddProductResultParams",
        this,
        6
    ).apply {
        // All six elements are marked required.
        addElement("id", false)
        addElement("name", false)
        addElement("sku", false)
        addElement("supplyPrice", false)
        addElement("imageUrl", false)
        addElement("productCodes", false)
    }

    /**
     * The order must match the descriptor indexes. imageUrl is the only nullable element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        DecimalSerializer,
        String.serializer().nullable,
        AddProductResultParams.`$childSerializers`[5].value,
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AddProductResultParams {
        val input = decoder.beginStructure(descriptor)
        val lazySerializers = AddProductResultParams.`$childSerializers`

        // Bit mask of the elements that were read
        var seen = 0
        var id: String? = null
        var name: String? = null
        var sku: String? = null
        var supplyPrice: BigDecimal? = null
        var imageUrl: String? = null
        var productCodes: List<String>? = null

        if (input.decodeSequentially()) {
            // Sequential decoding reads all six elements in index order and then sets seen to 63.
            id = input.decodeStringElement(descriptor, 0)
            name = input.decodeStringElement(descriptor, 1)
            sku = input.decodeStringElement(descriptor, 2)
            supplyPrice = input.decodeSerializableElement(descriptor, 3, DecimalSerializer)
            imageUrl = input.decodeNullableSerializableElement(descriptor, 4, String.serializer())
            productCodes = input.decodeSerializableElement(
                descriptor, 5, lazySerializers[5].value as DeserializationStrategy<List<String>>
            )
            seen = 63
        } else {
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Plain string elements take no previous value, so a repeated key replaces
                        // the earlier one.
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
                        // The previous supplyPrice is passed so that a repeated element can merge
                        // into it.
                        supplyPrice = input.decodeSerializableElement(descriptor, 3, DecimalSerializer, supplyPrice)
                        seen = seen or 8
                    }
                    4 -> {
                        imageUrl = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), imageUrl)
                        // 0x10 marks element 4, which is imageUrl. A decoded null still sets the
                        // bit.
                        seen = seen or 0x10
                    }
                    5 -> {
                        productCodes = input.decodeSerializableElement(
                            descriptor, 5, lazySerializers[5].value as DeserializationStrategy<List<String>>, productCodes
                        )
                        seen = seen or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)
        // Any element not read stays null and leaves its bit in seen clear.
        return AddProductResultParams(seen, id, name, sku, supplyPrice, imageUrl, productCodes, null)
    }

    override fun serialize(encoder: Encoder, value: AddProductResultParams) {
        val output = encoder.beginStructure(descriptor)
        AddProductResultParams.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

}
