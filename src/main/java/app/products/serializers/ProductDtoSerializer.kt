/*
 * Converts ProductDto to and from kotlinx.serialization formats as ten elements: seven nullable
 * strings, two booleans and a non-null list of ProductCodeDto. The descriptor fixes element names
 * and indices 0 to 9, and childSerializers returns matching serializers in that order. deserialize
 * and serialize use the same indices, and the list element goes through one shared, lazily built
 * list serializer. Decoding reads elements either in order or by index, sets one bit per element
 * in a ten-bit mask, and builds the object only when all ten bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.products.serializers

import com.garbenia.scanner.features.products.data.remote.model.request.ProductCodeDto
import com.garbenia.scanner.features.products.data.remote.model.request.ProductDto
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ProductDtoSerializer : GeneratedSerializer<ProductDto> {
    // serializer of the product_codes element, created on first use
    private val productCodesSerializer: KSerializer<List<ProductCodeDto>> by lazy {
        // Wraps the element serializer obtained from ProductCodeDto in a list serializer. The same
        // instance serves childSerializers, deserialize and serialize.
        ListSerializer(ProductCodeDto.serializer())
    }

    /**
     * The count 10 must equal the addElement calls below. Their order assigns id index 0 through
     * product_codes index 9, and every index literal in this object depends on that order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.features.products.data.remote.model.request.ProductDto",
            this,
            10
        ).apply {
            // Every element is required, so each key must be present even where its value may be
            // null. has_inventory and is_composite also fail decoding when absent.
            addElement("id", false)
            addElement("variant_parent_id", false)
            addElement("name", false)
            addElement("variant_name", false)
            addElement("sku", false)
            addElement("image_url", false)
            addElement("has_inventory", false)
            addElement("is_composite", false)
            addElement("deleted_at", false)
            addElement("product_codes", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = String.serializer()
        val booleanSerializer = Boolean.serializer()
        // The order must match the descriptor: indices 0 to 5 and 8 are nullable strings, 6 and 7
        // are plain booleans, and 9 is the shared list serializer.
        return arrayOf(
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            serializer.nullable,
            booleanSerializer,
            booleanSerializer,
            serializer.nullable,
            productCodesSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ProductDto {
        val composite = decoder.beginStructure(descriptor)
        var id: String? = null
        var variantParentId: String? = null
        var name: String? = null
        var variantName: String? = null
        var sku: String? = null
        var imageUrl: String? = null
        // These false values are placeholders only. The mask check below rejects input in which
        // either boolean was not read.
        var hasInventory = false
        var isComposite = false
        var deletedAt: String? = null
        var productCodes: List<ProductCodeDto>? = null
        // bit mask of the elements that were read
        var seen = 0

        // With in-order decoding, all ten elements are read positionally with no previous value.
        // The mask is then set to 1023, which is 0x3FF, the low ten bits.
        if (composite.decodeSequentially()) {
            // sequential decoding protocol
            id = composite.decodeNullableSerializableElement(descriptor, index = 0, String.serializer(), null)
            variantParentId = composite.decodeNullableSerializableElement(descriptor, index = 1, String.serializer(), null)
            name = composite.decodeNullableSerializableElement(descriptor, index = 2, String.serializer(), null)
            variantName = composite.decodeNullableSerializableElement(descriptor, index = 3, String.serializer(), null)
            sku = composite.decodeNullableSerializableElement(descriptor, index = 4, String.serializer(), null)
            imageUrl = composite.decodeNullableSerializableElement(descriptor, index = 5, String.serializer(), null)
            hasInventory = composite.decodeBooleanElement(descriptor, index = 6)
            isComposite = composite.decodeBooleanElement(descriptor, index = 7)
            deletedAt = composite.decodeNullableSerializableElement(descriptor, index = 8, String.serializer(), null)
            productCodes = composite.decodeSerializableElement(descriptor, index = 9, productCodesSerializer, null)
            seen = 1023
        } else {
            // Keyed decoding: element index n sets bit 2 to the power n, written in hex from 0x10
            // upward. For example, index 4 sets 0x10 = 16 and index 9 sets 0x200 = 512.
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = composite.decodeNullableSerializableElement(descriptor, index = 0, String.serializer(), id)
                        seen = seen or 1
                    }
                    1 -> {
                        variantParentId =
                            composite.decodeNullableSerializableElement(descriptor, index = 1, String.serializer(), variantParentId)
                        seen = seen or 2
                    }
                    2 -> {
                        name = composite.decodeNullableSerializableElement(descriptor, index = 2, String.serializer(), name)
                        seen = seen or 4
                    }
                    3 -> {
                        variantName = composite.decodeNullableSerializableElement(descriptor, index = 3, String.serializer(), variantName)
                        seen = seen or 8
                    }
                    4 -> {
                        sku = composite.decodeNullableSerializableElement(descriptor, index = 4, String.serializer(), sku)
                        seen = seen or 0x10
                    }
                    5 -> {
                        imageUrl = composite.decodeNullableSerializableElement(descriptor, index = 5, String.serializer(), imageUrl)
                        seen = seen or 0x20
                    }
                    6 -> {
                        hasInventory = composite.decodeBooleanElement(descriptor, index = 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        isComposite = composite.decodeBooleanElement(descriptor, index = 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        deletedAt = composite.decodeNullableSerializableElement(descriptor, index = 8, String.serializer(), deletedAt)
                        seen = seen or 0x100
                    }
                    9 -> {
                        // For a repeated product_codes key, the list read so far is passed as
                        // previousValue, and the decoded list is then stored in place of the old
                        // one.
                        productCodes = composite.decodeSerializableElement(descriptor, index = 9, productCodesSerializer, productCodes)
                        seen = seen or 0x200
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Example: input lacking only deleted_at gives seen = 1023 minus 256 = 767, so the
        // exception is thrown for index 8.
        if (seen != 1023) throwMissingFieldException(seen, 1023, descriptor)

        // Only productCodes needs !!, because a set bit means the non-null list serializer stored
        // a list. Every nullable string passes through as decoded.
        return ProductDto(
            id = id,
            variantParentId = variantParentId,
            name = name,
            variantName = variantName,
            sku = sku,
            imageUrl = imageUrl,
            hasInventory = hasInventory,
            isComposite = isComposite,
            deletedAt = deletedAt,
            productCodes = productCodes!!
        )
    }

    override fun serialize(encoder: Encoder, value: ProductDto) {
        // Elements are written in index order. The seven nullable strings go through the nullable
        // path so that nulls reach the encoder, while the booleans and the list use non-null
        // calls.
        return encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, index = 0, String.serializer(), value.id)
            encodeNullableSerializableElement(descriptor, index = 1, String.serializer(), value.variantParentId)
            encodeNullableSerializableElement(descriptor, index = 2, String.serializer(), value.name)
            encodeNullableSerializableElement(descriptor, index = 3, String.serializer(), value.variantName)
            encodeNullableSerializableElement(descriptor, index = 4, String.serializer(), value.sku)
            encodeNullableSerializableElement(descriptor, index = 5, String.serializer(), value.imageUrl)
            encodeBooleanElement(descriptor, index = 6, value.hasInventory)
            encodeBooleanElement(descriptor, index = 7, value.isComposite)
            encodeNullableSerializableElement(descriptor, index = 8, String.serializer(), value.deletedAt)
            encodeSerializableElement(descriptor, index = 9, productCodesSerializer, value.productCodes)
        }
    }
}
