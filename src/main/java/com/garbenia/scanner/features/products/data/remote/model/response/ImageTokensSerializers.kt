/*
 * Custom kotlinx.serialization serializers for the image upload token payload: one for the outer
 * Data object and one for its nested Fields. The Data serializer hands its fields element to the
 * Fields serializer in both directions. Both serializers decode and encode by element index, so
 * each element's position in its descriptor must match the constructor argument order and the
 * encode order.
 */
package com.garbenia.scanner.features.products.data.remote.model.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The image upload tokens as the products API sends them: action, bucket_name and the signed fields. */
object ImageTokensDataSerializer : KSerializer<ImageTokensResponse.Data> {
    /**
     * Element order here fixes the indices 0, 1 and 2 that deserialize and serialize use;
     * reordering these lines would swap values between properties.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.response.ImageTokensResponse.Data") {
            element<String>("action")
            element<String>("bucket_name")
            element("fields", ImageTokensFieldsSerializer.descriptor)
        }

    override fun deserialize(decoder: Decoder): ImageTokensResponse.Data = decoder.decodeStructure(descriptor) {
        var action: String? = null
        var bucketName: String? = null
        var fields: ImageTokensResponse.Data.Fields? = null
        // Elements may arrive in any order, so the loop takes each one by index until DECODE_DONE;
        // if the decoder yields an index twice, the later value replaces the earlier one.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> action = decodeStringElement(descriptor, 0)
                1 -> bucketName = decodeStringElement(descriptor, 1)
                2 -> fields = decodeSerializableElement(descriptor, 2, ImageTokensFieldsSerializer)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // Every element is required, and a missing one throws a SerializationException that names
        // its JSON key rather than the Kotlin property, for example bucket_name.
        ImageTokensResponse.Data(
            action ?: throw SerializationException("action is missing"),
            bucketName ?: throw SerializationException("bucket_name is missing"),
            fields ?: throw SerializationException("fields is missing"),
        )
    }

    override fun serialize(encoder: Encoder, value: ImageTokensResponse.Data) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.action)
        encodeStringElement(descriptor, 1, value.bucketName)
        encodeSerializableElement(descriptor, 2, ImageTokensFieldsSerializer, value.fields)
    }
}

/** The signed form fields of an image upload, under their snake_case names. */
object ImageTokensFieldsSerializer : KSerializer<ImageTokensResponse.Data.Fields> {
    /**
     * The eight wire names in constructor order; index i in the descriptor, in the decode array
     * and in the encode list all refer to names[i].
     */
    private val names = listOf(
        "acl", "key", "policy", "x_amz_algorithm", "x_amz_credential", "x_amz_date", "x_amz_security_token", "x_amz_signature",
    )

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.response.ImageTokensResponse.Data.Fields") {
            names.forEach { element<String>(it) }
        }

    override fun deserialize(decoder: Decoder): ImageTokensResponse.Data.Fields = decoder.decodeStructure(descriptor) {
        // One slot per name, each null until decoded, so a slot still null after the loop means
        // that key never arrived.
        val values = arrayOfNulls<String>(names.size)
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // Rejects any other index, such as the decoder's unknown-name marker, before it is
            // used to write into values.
            if (index !in names.indices) throw SerializationException("Unexpected index $index")
            values[index] = decodeStringElement(descriptor, index)
        }
        fun at(i: Int) = values[i] ?: throw SerializationException("${names[i]} is missing")
        ImageTokensResponse.Data.Fields(at(0), at(1), at(2), at(3), at(4), at(5), at(6), at(7))
    }

    override fun serialize(encoder: Encoder, value: ImageTokensResponse.Data.Fields) = encoder.encodeStructure(descriptor) {
        // Values are listed in the same order as names, so the position i from forEachIndexed is
        // the correct element index.
        listOf(
            value.acl, value.key, value.policy, value.xAmzAlgorithm, value.xAmzCredential, value.xAmzDate,
            value.xAmzSecurityToken, value.xAmzSignature,
        ).forEachIndexed { i, v -> encodeStringElement(descriptor, i, v) }
    }
}
