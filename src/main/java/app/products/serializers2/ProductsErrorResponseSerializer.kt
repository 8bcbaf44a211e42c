/*
 * Converts ProductsErrorResponse to and from an object with two required keys: "error", a non-null
 * string, and "fields", an object that FieldsSerializer reads and writes. Decoding reads elements
 * in declared order when the format allows it, and otherwise by index until DECODE_DONE. It sets
 * one mask bit per element, closes the structure and then requires both bits. Encoding writes
 * error, then fields, between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.products.serializers2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import com.garbenia.scanner.features.products.data.remote.model.response.Fields
import com.garbenia.scanner.features.products.data.remote.model.response.ProductsErrorResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object ProductsErrorResponseSerializer : GeneratedSerializer<ProductsErrorResponse> {
    /**
     * Index 0 is error and index 1 is fields. These indices match the when branches, mask bits 1
     * and 2, and the encode calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.response.ProductsErrorResponse", this, 2).apply {
            addElement("error", false)
            addElement("fields", false)
        }

    /**
     * The error entry is the non-nullable string serializer, unlike the six nullable strings
     * inside Fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            FieldsSerializer
        )
    }

    override fun deserialize(decoder: Decoder): ProductsErrorResponse {
        val decoder = decoder.beginStructure(descriptor)
        var error: String? = null
        var fields: Fields? = null
        var seenItems = 0
        if (decoder.decodeSequentially()) {
            error = decoder.decodeStringElement(descriptor, 0)
            fields = decoder.decodeSerializableElement(descriptor, 1, FieldsSerializer)
            // Both elements are read in order, so the mask is set to 3 in one step.
            seenItems = 3
        } else {
            var loop = true
            while (loop) {
                when (val index = decoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        error = decoder.decodeStringElement(descriptor, 0)
                        seenItems = seenItems or 1
                    }

                    1 -> {
                        // The fields value decoded so far is handed back as the previous value,
                        // for the case where the key repeats.
                        fields = decoder.decodeSerializableElement(descriptor, 1, FieldsSerializer, fields)
                        seenItems = seenItems or 2
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Example: input holding only fields sets mask 2. Then 2 and 3 is 2, so the error key is
        // reported missing once the structure is closed.
        decoder.endStructure(descriptor)
        // seenItems is a bit mask of the elements that were decoded
        if ((seenItems and 3) != 3) throwMissingFieldException(seenItems, 3, descriptor)
        // The casts succeed because the mask check proved both variables were assigned, and
        // neither child decoder returns null.
        return ProductsErrorResponse(error as String, fields as Fields)
    }

    override fun serialize(encoder: Encoder, value: ProductsErrorResponse) {
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeStringElement(descriptor, 0, value.error)
        encoder.encodeSerializableElement(descriptor, 1, FieldsSerializer, value.fields)
        encoder.endStructure(descriptor)
    }
}
