/*
 * Converts CapturePaymentResponse.Emv to and from a structure with four nullable string elements:
 * aid, application_preferred_name, cryptogram and tags. deserialize reads them either sequentially
 * or by decoder-supplied index. It then builds Emv through a constructor that takes a bitmask of
 * the elements seen, the four values and a trailing null. serialize brackets Emv's own write
 * function with beginStructure and endStructure, sharing one descriptor between the two
 * directions.
 */
package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object EmvSerializer : GeneratedSerializer<CapturePaymentResponse.Emv> {
    /**
     * This order assigns each element its index and its mask bit: aid is 0 and 1,
     * application_preferred_name is 1 and 2, cryptogram is 2 and 4, tags is 3 and 8.
     */
    private val serialDescriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.garbenia.scanner.features.payments.data.CapturePaymentResponse.Emv",
        this, 4
    ).apply {
        addElement("aid", false)
        addElement("application_preferred_name", false)
        addElement("cryptogram", false)
        addElement("tags", false)
    }

    override val descriptor: SerialDescriptor
        get() = serialDescriptor

    /**
     * The four serializers are one shared nullable string serializer, in descriptor order; tags is
     * a single string here, not a collection.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer().nullable
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): CapturePaymentResponse.Emv {
        val descriptor = serialDescriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Sequential decoding reads indices 0 to 3 in turn, starting from null, and reports 15 as
        // the mask, meaning all four elements are treated as present.
        if (compositeDecoder.decodeSequentially()) {
            val stringSerializer = String.serializer()
            val aid = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null)
            val applicationPreferredName =
                compositeDecoder.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null)
            val cryptogram = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null)
            val tags = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null)
            compositeDecoder.endStructure(descriptor)
            return CapturePaymentResponse.Emv(15, aid, applicationPreferredName, cryptogram, tags, null)
        } else {
            // Otherwise elements may arrive in any order and any subset; each variable starts
            // null, and the mask collects one bit per index actually decoded.
            var decoding = true
            var aid: String? = null
            var applicationPreferredName: String? = null
            var cryptogram: String? = null
            var tags: String? = null
            // one bit per element that was read
            var seenMask = 0
            while (decoding) {
                // DECODE_DONE ends the loop, and any index other than 0 to 3 throws
                // UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> decoding = false
                    0 -> {
                        aid = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), aid)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        // The earlier applicationPreferredName goes in as the previous value, so a
                        // repeated key is decoded again with that value known, and the bit stays
                        // set.
                        applicationPreferredName = compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            applicationPreferredName
                        )
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        cryptogram = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), cryptogram)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        // tags is decoded the same way as the other strings, with the prior value
                        // passed in for repeats.
                        tags = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), tags)
                        seenMask = seenMask or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeDecoder.endStructure(descriptor)
            // For instance, reading aid, cryptogram and tags but not application_preferred_name
            // yields 1 or 4 or 8 = 13, and Emv gets null in second position.
            return CapturePaymentResponse.Emv(seenMask, aid, applicationPreferredName, cryptogram, tags, null)
        }
    }

    /**
     * Emv's write function emits the elements against this same descriptor, so its indices line up
     * with those that deserialize expects.
     */
    override fun serialize(encoder: Encoder, value: CapturePaymentResponse.Emv) {
        val descriptor = serialDescriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        CapturePaymentResponse.Emv.`write$Self$app_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }
}
