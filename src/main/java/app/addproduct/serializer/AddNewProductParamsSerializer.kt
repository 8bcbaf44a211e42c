/*
 * Converts AddNewProductParams to and from any kotlinx.serialization format by hand. Its strings
 * and string lists go through UrlEncodedStringSerializer and UrlEncodedStringListSerializer. The
 * descriptor fixes six element indices, and deserialize, serialize and childSerializers all use
 * those same indices, so they must change together. Reading fills local variables and a bit mask,
 * then after endStructure checks that entryPoint and origin arrived and fills absent sku and
 * imageUrls with empty lists. Writing skips empty lists and null strings unless the format asks
 * for defaults.
 */
package app.addproduct.serializer

import com.garbenia.scanner.core.navigation.parameters.AddNewProductParams
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.serializer
import app.serial.UrlEncodedStringListSerializer
import app.serial.UrlEncodedStringSerializer

@OptIn(ExperimentalSerializationApi::class)
object AddNewProductParamsSerializer : KSerializer<AddNewProductParams> {
    /**
     * Element order here defines the indices 0 to 5 used by every decode and encode call below;
     * reordering elements without updating those indices would mix up fields.
     */
    override val descriptor = buildClassSerialDescriptor(
        "com.garbenia.scanner.core.navigation.parameters.AddNewProductParams"
    ) {
        // The last argument marks the element optional. Here only entryPoint and origin are
        // required.
        element("sku", UrlEncodedStringListSerializer.descriptor, isOptional = true)
        element("name", UrlEncodedStringSerializer.nullable.descriptor, isOptional = true)
        element("lspcId", UrlEncodedStringSerializer.nullable.descriptor, isOptional = true)
        element("imageUrls", UrlEncodedStringListSerializer.descriptor, isOptional = true)
        element("entryPoint", serializer<AddProductAnalyticsSpec.AddProductEntryPoint>().descriptor, isOptional = false)
        element("origin", serializer<AddProductAnalyticsSpec.Origin>().descriptor, isOptional = false)
    }

    /**
     * Listed in the same order as the descriptor elements; deserialize reads entries 4 and 5 from
     * it for the two enum fields.
     */
    fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        UrlEncodedStringListSerializer,
        UrlEncodedStringSerializer.nullable,
        UrlEncodedStringSerializer.nullable,
        UrlEncodedStringListSerializer,
        serializer<AddProductAnalyticsSpec.AddProductEntryPoint>(),
        serializer<AddProductAnalyticsSpec.Origin>(),
    )

    /**
     * The casts of lazySerializers entries to typed strategies are unchecked, which this
     * suppression covers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AddNewProductParams {
        val input = decoder.beginStructure(descriptor)
        // lazyOf wraps values that already exist, so all six child serializers are built here on
        // each call, not on first use.
        val lazySerializers = childSerializers().map { lazyOf(it) }

        // Bit mask of the elements that were read
        var seen = 0
        // Each field starts null; name and lspcId stay null when absent, while sku and imageUrls
        // are replaced by empty lists at the end.
        var sku: List<String>? = null
        var name: String? = null
        var lspcId: String? = null
        var imageUrls: List<String>? = null
        var entryPoint: AddProductAnalyticsSpec.AddProductEntryPoint? = null
        var origin: AddProductAnalyticsSpec.Origin? = null

        // A format that reports sequential decoding delivers all six elements in descriptor order,
        // so each is read once by index with no lookup loop.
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
            // 63 is 0b111111, one bit per element, marking all six as read so the required-field
            // check passes.
            seen = 63
        } else {
            // Otherwise elements may come in any order or be left out; decodeElementIndex returns
            // each index, and DECODE_DONE when the structure ends.
            while (true) {
                when (val index = input.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // Passing the current value lets the decoder merge or replace it if the
                        // same element appears twice; bit 1 marks sku as seen.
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
                        // 0x10 and 0x20 are the bits for entryPoint and origin, the two elements
                        // the check after endStructure requires.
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
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }

        // The structure is closed before validation, so a missing required field is reported only
        // after the whole element loop has finished.
        input.endStructure(descriptor)
        // 0x30 covers both required bits. For example, with seen = 0x11 (sku and entryPoint read),
        // seen and 0x30 is 0x10, so MissingFieldException lists only origin.
        if (seen and 0x30 != 0x30) {
            throw MissingFieldException(
                listOfNotNull("entryPoint".takeIf { seen and 0x10 == 0 }, "origin".takeIf { seen and 0x20 == 0 }),
                descriptor.serialName
            )
        }
        // The !! on sku and imageUrls runs only when their bit is set; the !! on entryPoint and
        // origin holds because the check above threw if either bit was clear.
        return AddNewProductParams(
            sku = if (seen and 1 != 0) sku!! else emptyList(),
            name = name,
            lspcId = lspcId,
            imageUrls = if (seen and 8 != 0) imageUrls!! else emptyList(),
            entryPoint = entryPoint!!,
            origin = origin!!,
        )
    }

    /**
     * Writes elements in descriptor order; entryPoint and origin are always written, matching
     * their required status on read.
     */
    override fun serialize(encoder: Encoder, value: AddNewProductParams) {
        val output = encoder.beginStructure(descriptor)
        // Optional elements are written only when they differ from their defaults, as the
        // plugin's writer does.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.sku.isNotEmpty())
            output.encodeSerializableElement(descriptor, 0, UrlEncodedStringListSerializer, value.sku)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.name != null)
            output.encodeNullableSerializableElement(descriptor, 1, UrlEncodedStringSerializer, value.name)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.lspcId != null)
            output.encodeNullableSerializableElement(descriptor, 2, UrlEncodedStringSerializer, value.lspcId)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.imageUrls.isNotEmpty())
            output.encodeSerializableElement(descriptor, 3, UrlEncodedStringListSerializer, value.imageUrls)
        // These two serializers are looked up again here rather than taken from childSerializers.
        output.encodeSerializableElement(descriptor, 4, serializer<AddProductAnalyticsSpec.AddProductEntryPoint>(), value.entryPoint)
        output.encodeSerializableElement(descriptor, 5, serializer<AddProductAnalyticsSpec.Origin>(), value.origin)
        output.endStructure(descriptor)
    }
}
