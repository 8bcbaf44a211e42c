/*
 * Maps Fields to an object with six keys, each holding a nullable string: name, name_existing_id,
 * sku, sku_existing_id, duplicate_product_codes and product_codes. ProductsErrorResponseSerializer
 * uses it for its "fields" element. Every key must be present but its value may be null, so
 * decoding tracks presence in a six-bit mask instead of testing for null. serialize passes every
 * property, null or not, to the encoder in descriptor order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.products.serializers2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import com.garbenia.scanner.features.products.data.remote.model.response.Fields
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object FieldsSerializer : GeneratedSerializer<Fields> {
    /**
     * The element order here fixes the indices used in deserialize and serialize, from 0 for name
     * to 5 for product_codes. Reordering one without the others would swap values between keys.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.response.Fields", this, 6).apply {
            addElement("name", false)
            addElement("name_existing_id", false)
            addElement("sku", false)
            addElement("sku_existing_id", false)
            addElement("duplicate_product_codes", false)
            addElement("product_codes", false)
        }

    /**
     * Each entry is the nullable string serializer, matching the String? variables filled during
     * decoding.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): Fields {
        val decoder = decoder.beginStructure(descriptor)
        var name: String? = null
        var nameExistingId: String? = null
        var sku: String? = null
        var skuExistingId: String? = null
        var duplicateProductCodes: String? = null
        var productCodes: String? = null
        var seenItems = 0
        // In sequential mode all six elements are read in order and the mask is set to 63, binary
        // 111111, one bit per element.
        if (decoder.decodeSequentially()) {
            name = decoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer)
            nameExistingId = decoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer)
            sku = decoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer)
            skuExistingId = decoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer)
            duplicateProductCodes = decoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer)
            productCodes = decoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer)
            seenItems = 63
        } else {
            var loop = true
            while (loop) {
                when (val index = decoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        name = decoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, name)
                        // Each branch sets bit 1 shl index, so elements 0 to 5 set 1, 2, 4, 8, 16
                        // and 32.
                        seenItems = seenItems or 1
                    }

                    1 -> {
                        nameExistingId = decoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, nameExistingId)
                        seenItems = seenItems or 2
                    }

                    2 -> {
                        sku = decoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, sku)
                        seenItems = seenItems or 4
                    }

                    3 -> {
                        skuExistingId = decoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, skuExistingId)
                        seenItems = seenItems or 8
                    }

                    4 -> {
                        duplicateProductCodes = decoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, duplicateProductCodes)
                        seenItems = seenItems or 16
                    }

                    5 -> {
                        productCodes = decoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, productCodes)
                        seenItems = seenItems or 32
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure runs before the presence check. Example: input with only name and sku gives
        // mask 1 or 4 = 5. Then 5 and 63 is 5, not 63, so throwMissingFieldException reports the
        // four absent keys.
        decoder.endStructure(descriptor)
        // seenItems is a bit mask of the elements that were decoded
        if ((seenItems and 63) != 63) throwMissingFieldException(seenItems, 63, descriptor)
        // A key that is present with a null value still sets its bit and reaches Fields as null.
        return Fields(name, nameExistingId, sku, skuExistingId, duplicateProductCodes, productCodes)
    }

    override fun serialize(encoder: Encoder, value: Fields) {
        val encoder = encoder.beginStructure(descriptor)
        // The list order must match the descriptor, because forEachIndexed uses each position as
        // the element index.
        listOf(value.name, value.nameExistingId, value.sku, value.skuExistingId, value.duplicateProductCodes, value.productCodes)
            .forEachIndexed { i, v -> encoder.encodeNullableSerializableElement(descriptor, i, String.serializer(), v) }
        encoder.endStructure(descriptor)
    }
}
