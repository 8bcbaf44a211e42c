/*
 * Converts CreateProductImage to and from a structure of four required string elements, location,
 * type, name and bucket, at indices 0 to 3. serialize writes them in index order. deserialize
 * reads them either in order or by the index the decoder reports, setting one bit per element, and
 * fails unless all four bits are set. Only primitive string serializers are involved, so no lazily
 * built child serializers are kept.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.products.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import com.garbenia.scanner.features.products.data.remote.model.request.CreateProductImage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
public object CreateProductImageSerializer : GeneratedSerializer<CreateProductImage> {
    override val descriptor: SerialDescriptor

    init {
        // 4 is the element count; the order of the addElement calls below defines the indices 0 to
        // 3 used everywhere else.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.request.CreateProductImage", this, 4)
        serialDescriptor.addElement("location", false)
        serialDescriptor.addElement("type", false)
        serialDescriptor.addElement("name", false)
        serialDescriptor.addElement("bucket", false)
        descriptor = serialDescriptor
    }

    override fun serialize(encoder: Encoder, value: CreateProductImage) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        output.encodeStringElement(serialDesc, 0, value.location)
        output.encodeStringElement(serialDesc, 1, value.type)
        output.encodeStringElement(serialDesc, 2, value.name)
        output.encodeStringElement(serialDesc, 3, value.bucket)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): CreateProductImage {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var location: String? = null
        var type: String? = null
        var name: String? = null
        var bucket: String? = null
        var seen = 0
        // In-order decoding reads all four elements, so seen is set straight to 15, which is bits
        // 1, 2, 4 and 8 together.
        if (input.decodeSequentially()) {
            location = input.decodeStringElement(serialDesc, 0)
            type = input.decodeStringElement(serialDesc, 1)
            name = input.decodeStringElement(serialDesc, 2)
            bucket = input.decodeStringElement(serialDesc, 3)
            seen = 15
        } else {
            var reading = true
            while (reading) {
                // Returns -1 once the structure has no more elements; an index outside 0 to 3 is
                // rejected as an unknown field.
                val index = input.decodeElementIndex(serialDesc)
                when (index) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        location = input.decodeStringElement(serialDesc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        type = input.decodeStringElement(serialDesc, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        name = input.decodeStringElement(serialDesc, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        bucket = input.decodeStringElement(serialDesc, 3)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(serialDesc)
        // If bucket never arrives, seen is 1 or 2 or 4 = 7, and 7 and 15 is 7, so decoding fails
        // reporting the missing bucket.
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, serialDesc)
        // Reached only with all four bits set, so every local has been assigned before the casts.
        return CreateProductImage(location as String, type as String, name as String, bucket as String)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One StringSerializer per element, in descriptor index order.
        val serializer = StringSerializer
        return arrayOf(serializer, serializer, serializer, serializer)
    }
}
