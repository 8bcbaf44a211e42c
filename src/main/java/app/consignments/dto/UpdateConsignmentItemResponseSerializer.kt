/*
 * Converts UpdateConsignmentItemResponse, whose single product_id element is a string that may be
 * null, to and from a kotlinx.serialization structure. The key itself is required. Decoding uses a
 * 0-or-1 flag to track whether index 0 was read, and throws if it was not. An explicit null value
 * is accepted and passed straight to the constructor. Encoding writes product_id through a
 * nullable String serializer, so a null property is encoded as null.
 */
package app.consignments.dto

import com.garbenia.scanner.features.consignments.base.data.remote.model.UpdateConsignmentItemResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * @see [com.garbenia.scanner.features.consignments.base.data.remote.model.UpdateConsignmentItemResponse]
 */
@OptIn(InternalSerializationApi::class)
object UpdateConsignmentItemResponseSerializer : GeneratedSerializer<UpdateConsignmentItemResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.garbenia.scanner.features.consignments.base.data.remote.model.UpdateConsignmentItemResponse",
            generatedSerializer = this,
            elementsCount = 1,
        ).apply {
            addElement(name = "product_id", isOptional = false)
        }

    /**
     * The nullable wrapper lets serialize write a null product_id. Deserialize gets the same
     * effect by calling decodeNullableSerializableElement with the plain String serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): UpdateConsignmentItemResponse {
        val localDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var valueProductId: String? = null
        // Set once the element has been read
        var seenMask = 1

        // The flag starts at 1 because this sequential path always reads index 0. The keyed path
        // below resets it to 0 first.
        if (localDecoder.decodeSequentially()) {
            valueProductId =
                localDecoder.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    null
                )
        }
        else {
            seenMask = 0
            while (true) {
                // A payload with "product_id": null still reaches branch 0 and sets the flag. A
                // payload with no product_id key at all leaves the flag at 0 and fails the check.
                val i: Int = localDecoder.decodeElementIndex(descriptor)
                when (i) {
                    -1 -> break
                    0 -> {
                        valueProductId =
                            localDecoder.decodeNullableSerializableElement(
                                descriptor,
                                0,
                                String.serializer(),
                                valueProductId
                            )
                        seenMask = 1
                    }

                    else -> throw UnknownFieldException(i)
                }
            }
        }
        localDecoder.endStructure(descriptor)
        // The product_id element is required, even though it may be null
        if (seenMask != 1) throwMissingFieldException(seenMask, 1, descriptor)
        // No !! is used here, because a null product_id is a valid decoded value that the
        // constructor accepts.
        return UpdateConsignmentItemResponse(valueProductId)
    }

    override fun serialize(encoder: Encoder, value: UpdateConsignmentItemResponse) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.writeElements(descriptor, childSerializers(), value.product_id)
        output.endStructure(descriptor)
    }
}
