/*
 * Converts VersionDto to and from any kotlinx.serialization format as a structure of eight
 * nullable long elements, named products through product_types. The descriptor fixes each
 * element's name and index; childSerializers gives one nullable long serializer per index in that
 * same order, and deserialize and serialize address elements by those indexes. Reading either
 * takes all eight in order, when the decoder allows it, or loops over whatever indexes the input
 * names, leaving unnamed ones null. The file-level suppression is what lets it reference the
 * library's internal classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.versions.serialization

import com.garbenia.scanner.features.versions.data.remote.model.VersionDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object VersionDtoSerializer : GeneratedSerializer<VersionDto> {
    /**
     * The count 8 must equal the number of addElement calls, and each element's index is its
     * position here: products is 0 and product_types is 7.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.versions.data.remote.model.VersionDto", VersionDtoSerializer, 8).apply {
            addElement("products", false)
            addElement("consignments", false)
            addElement("outlets", false)
            addElement("retailer", false)
            addElement("brands", false)
            addElement("tags", false)
            addElement("suppliers", false)
            addElement("product_types", false)
        }

    /**
     * Its order must match the descriptor indexes, since entry i describes element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            LongSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
        )
    }

    /**
     * Reads a structure into the eight local values and then builds the model from them in
     * constructor order.
     */
    override fun deserialize(decoder: Decoder): VersionDto {
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the elements read from the input, one bit per element index
        var seen = 0
        var products: Long? = null
        var consignments: Long? = null
        var outlets: Long? = null
        var retailer: Long? = null
        var brands: Long? = null
        var tags: Long? = null
        var suppliers: Long? = null
        var productTypes: Long? = null
        // Formats that promise every element in declaration order take this branch and read each
        // index exactly once; the null argument means there is no earlier value.
        if (composite.decodeSequentially()) {
            products = composite.decodeNullableSerializableElement(descriptor, 0, LongSerializer, null)
            consignments = composite.decodeNullableSerializableElement(descriptor, 1, LongSerializer, null)
            outlets = composite.decodeNullableSerializableElement(descriptor, 2, LongSerializer, null)
            retailer = composite.decodeNullableSerializableElement(descriptor, 3, LongSerializer, null)
            brands = composite.decodeNullableSerializableElement(descriptor, 4, LongSerializer, null)
            tags = composite.decodeNullableSerializableElement(descriptor, 5, LongSerializer, null)
            suppliers = composite.decodeNullableSerializableElement(descriptor, 6, LongSerializer, null)
            productTypes = composite.decodeNullableSerializableElement(descriptor, 7, LongSerializer, null)
            // 255 is 0xFF, with all eight low bits set, which records that every element was read.
            seen = 255
        } else {
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> {
                        // The current value is passed as the previous one, so if products appears
                        // twice, the later read replaces the earlier.
                        products = composite.decodeNullableSerializableElement(descriptor, 0, LongSerializer, products)
                        seen = seen or 1
                    }
                    1 -> {
                        consignments = composite.decodeNullableSerializableElement(descriptor, 1, LongSerializer, consignments)
                        seen = seen or 2
                    }
                    2 -> {
                        outlets = composite.decodeNullableSerializableElement(descriptor, 2, LongSerializer, outlets)
                        seen = seen or 4
                    }
                    3 -> {
                        retailer = composite.decodeNullableSerializableElement(descriptor, 3, LongSerializer, retailer)
                        seen = seen or 8
                    }
                    4 -> {
                        brands = composite.decodeNullableSerializableElement(descriptor, 4, LongSerializer, brands)
                        // Each bit is 1 shl index: brands at index 4 gives 0x10, which is 16.
                        seen = seen or 0x10
                    }
                    5 -> {
                        tags = composite.decodeNullableSerializableElement(descriptor, 5, LongSerializer, tags)
                        seen = seen or 0x20
                    }
                    6 -> {
                        suppliers = composite.decodeNullableSerializableElement(descriptor, 6, LongSerializer, suppliers)
                        seen = seen or 0x40
                    }
                    7 -> {
                        productTypes = composite.decodeNullableSerializableElement(descriptor, 7, LongSerializer, productTypes)
                        seen = seen or 0x80
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // This must follow all reads so the decoder can close the structure it opened.
        composite.endStructure(descriptor)
        // Any element the input never named reaches the constructor as null.
        return VersionDto(products, consignments, outlets, retailer, brands, tags, suppliers, productTypes)
    }

    /**
     * Calls the nullable encoder for all eight elements in index order, null values included;
     * whether a null is actually written is up to the format.
     */
    override fun serialize(encoder: Encoder, value: VersionDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, LongSerializer, value.products)
        composite.encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.consignments)
        composite.encodeNullableSerializableElement(descriptor, 2, LongSerializer, value.outlets)
        composite.encodeNullableSerializableElement(descriptor, 3, LongSerializer, value.retailer)
        composite.encodeNullableSerializableElement(descriptor, 4, LongSerializer, value.brands)
        composite.encodeNullableSerializableElement(descriptor, 5, LongSerializer, value.tags)
        composite.encodeNullableSerializableElement(descriptor, 6, LongSerializer, value.suppliers)
        // The model property is product_types, matching the serial name, while deserialize uses
        // the local productTypes.
        composite.encodeNullableSerializableElement(descriptor, 7, LongSerializer, value.product_types)
        composite.endStructure(descriptor)
    }
}
