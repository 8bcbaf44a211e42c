@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.addproduct.serializer

import com.garbenia.scanner.core.navigation.parameters.AddNewProductParams
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.serial.UrlEncodedStringListSerializer
import app.serial.UrlEncodedStringSerializer

@OptIn(InternalSerializationApi::class)
object AddNewProductParamsSerializer : GeneratedSerializer<AddNewProductParams> {
    /**
     * The order of elements fixes indexes 0 to 5. childSerializers, both decode paths and the bits
     * of seen all rely on these indexes, so a reorder must change all of them together.
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        "com.garbenia.scanner.core.navigation.parameters.AddNewProductParams",
        this,
        6
    ).apply {
        // The second argument marks the element optional. Here only entryPoint and origin are
        // required.
        addElement("sku", true)
        addElement("name", true)
        addElement("lspcId", true)
        addElement("imageUrls", true)
        addElement("entryPoint", false)
        addElement("origin", false)
    }

    /**
     * The order must match the descriptor indexes. Entries 4 and 5 are taken from the class's
     * lazily created serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        UrlEncodedStringListSerializer,
        UrlEncodedStringSerializer.nullable,
        UrlEncodedStringSerializer.nullable,
        UrlEncodedStringListSerializer,
        AddNewProductParams.`$childSerializers`[4].value,
        AddNewProductParams.`$childSerializers`[5].value,
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AddNewProductParams {
        val input = decoder.beginStructure(descriptor)
        val lazySerializers = AddNewProductParams.`$childSerializers`

        // Bit mask of the elements that were read
        var seen = 0
        var sku: List<String>? = null
        var name: String? = null
        var lspcId: String? = null
        var imageUrls: List<String>? = null
        var entryPoint: AddProductAnalyticsSpec.AddProductEntryPoint? = null
        var origin: AddProductAnalyticsSpec.Origin? = null

        // In sequential mode the decoder supplies every element in index order, so all six are
        // read. seen becomes 63 (0b111111), one bit per element.
        if (input.decodeSequentially()) {
            sku = input.decodeSerializableElement(descriptor, 0, UrlEncodedStringListSerializer)
            name = input.decodeNullableSerializableElement(descriptor, 1, UrlEncodedStringSerializer)
            lspcId = input.decodeNullableSerializableElement(descriptor, 2, UrlEncodedStringSerializer)
            imageUrls = input.decodeSerializableElement(descriptor, 3, UrlEncodedStringListSerializer)
            entryPoint = input.decodeSerializableElement(
                descriptor, 4,
                lazySerializers[4].value as DeserializationStrategy<AddProductAnalyticsSpec.AddProductEntryPoint>
            )
            origin = input.decodeSerializableElement(
                descriptor, 5,
                lazySerializers[5].value as DeserializationStrategy<AddProductAnalyticsSpec.Origin>
            )
            seen = 63
        } else {
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The previous value is passed in so that a repeated element can merge
                        // into it rather than start fresh.
                        sku = input.decodeSerializableElement(descriptor, 0, UrlEncodedStringListSerializer, sku)
                        seen = seen or 1
                    }
                    1 -> {
                        name = input.decodeNullableSerializableElement(descriptor, 1, UrlEncodedStringSerializer, name)
                        seen = seen or 2
                    }
                    2 -> {
                        lspcId = input.decodeNullableSerializableElement(descriptor, 2, UrlEncodedStringSerializer, lspcId)
                        seen = seen or 4
                    }
                    3 -> {
                        imageUrls = input.decodeSerializableElement(descriptor, 3, UrlEncodedStringListSerializer, imageUrls)
                        seen = seen or 8
                    }
                    4 -> {
                        entryPoint = input.decodeSerializableElement(
                            descriptor, 4,
                            lazySerializers[4].value as DeserializationStrategy<AddProductAnalyticsSpec.AddProductEntryPoint>,
                            entryPoint
                        )
                        // Bit n marks element n, so 0x10 is element 4 and 0x20 is element 5.
                        seen = seen or 0x10
                    }
                    5 -> {
                        origin = input.decodeSerializableElement(
                            descriptor, 5,
                            lazySerializers[5].value as DeserializationStrategy<AddProductAnalyticsSpec.Origin>,
                            origin
                        )
                        seen = seen or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        input.endStructure(descriptor)
        // Elements that were not read stay null with their bit in seen clear. This is how the
        // constructor can tell a missing element from one decoded as null.
        return AddNewProductParams(seen, sku, name, lspcId, imageUrls, entryPoint, origin, null)
    }

    override fun serialize(encoder: Encoder, value: AddNewProductParams) {
        val output = encoder.beginStructure(descriptor)
        // Field writing is delegated to write$Self between beginStructure and endStructure.
        AddNewProductParams.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
