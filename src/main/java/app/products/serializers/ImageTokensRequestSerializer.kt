/*
 * Converts ImageTokensRequest to and from kotlinx.serialization formats as a structure of four
 * string elements: sha1_digest, file_extension, filename and entity_type. The descriptor fixes
 * each element's name and index. childSerializers supplies the element serializers in the same
 * order, and deserialize and serialize address every element by those indices. Decoding records
 * each element it reads in a bit mask and builds the object only when all four bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.products.serializers

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import com.garbenia.scanner.features.products.data.remote.model.request.ImageTokensRequest
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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
object ImageTokensRequestSerializer : GeneratedSerializer<ImageTokensRequest> {
    /**
     * The count 4 must equal the number of addElement calls, and the order of those calls defines
     * the indices 0 to 3 used in deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.features.products.data.remote.model.request.ImageTokensRequest",
            this,
            4
        ).apply {
            // The false flag marks each element as required, so input that omits any key fails in
            // deserialize.
            addElement("sha1_digest", false)
            addElement("file_extension", false)
            addElement("filename", false)
            addElement("entity_type", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The descriptor takes its element descriptors from this array, so it holds one non-null
        // string serializer per element, in index order.
        val serializer = String.serializer()
        return arrayOf(serializer, serializer, serializer, serializer)
    }

    override fun deserialize(decoder: Decoder): ImageTokensRequest {
        val composite = decoder.beginStructure(descriptor)
        var sha1Digest: String? = null
        var fileExtension: String? = null
        var filename: String? = null
        var entityType: String? = null
        // bit mask of the elements that were read
        var seen = 0

        // Taken when the decoder reports that elements arrive in index order. All four are then
        // read without asking for indices, and the mask is set directly to 15, which is 1 or 2 or
        // 4 or 8.
        if (composite.decodeSequentially()) {
            // sequential decoding protocol
            sha1Digest = composite.decodeStringElement(descriptor, 0)
            fileExtension = composite.decodeStringElement(descriptor, 1)
            filename = composite.decodeStringElement(descriptor, 2)
            entityType = composite.decodeStringElement(descriptor, 3)
            seen = 15
        } else {
            // Keyed decoding: a key repeated in the input overwrites the earlier string and sets
            // the same bit again.
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        sha1Digest = composite.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        fileExtension = composite.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        filename = composite.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        entityType = composite.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // Example: if filename is absent, bits 1, 2 and 8 give seen = 11, not 15, so the exception
        // reports the element whose bit is clear.
        if (seen != 15) throwMissingFieldException(seen, 15, descriptor)

        // The mask check guarantees that a string was stored in each variable, so these !!
        // operators cannot fail.
        return ImageTokensRequest(
            sha1Digest = sha1Digest!!,
            fileExtension = fileExtension!!,
            filename = filename!!,
            entityType = entityType!!
        )
    }

    override fun serialize(encoder: Encoder, value: ImageTokensRequest) {
        return encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.sha1Digest)
            encodeStringElement(descriptor, 1, value.fileExtension)
            encodeStringElement(descriptor, 2, value.filename)
            encodeStringElement(descriptor, 3, value.entityType)
        }
    }
}
