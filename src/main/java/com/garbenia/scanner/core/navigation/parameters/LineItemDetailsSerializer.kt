/*
 * Converts a SellingRoute.LineItemDetails to and from any kotlinx.serialization format as a
 * structure with one element, id, at index 0. Both reading and writing pass id through
 * UrlEncodedStringSerializer instead of a plain string serializer. The companion builds one
 * descriptor that every instance and both directions share. Decoding takes either the sequential
 * path or the index loop and sets bit 0 when id is read. After the structure is closed, it throws
 * MissingFieldException if that bit is unset.
 */
package com.garbenia.scanner.core.navigation.parameters

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

import app.serial.UrlEncodedStringSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
class LineItemDetailsSerializer : KSerializer<SellingRoute.LineItemDetails> {

    companion object {
        @JvmField
        val instance = LineItemDetailsSerializer()
        /**
         * This relies on instance being initialized first, because the builder reads
         * instance.childSerializers()[0], so the element descriptor comes from
         * UrlEncodedStringSerializer.
         */
        private val ownDescriptor =
            buildClassSerialDescriptor("com.garbenia.scanner.core.navigation.parameters.SellingRoute.LineItemDetails") {
                element("id", instance.childSerializers()[0].descriptor, isOptional = false)
            }
    }

    override val descriptor: SerialDescriptor
        get() = ownDescriptor

    fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(UrlEncodedStringSerializer)
    }

    override fun deserialize(decoder: Decoder): SellingRoute.LineItemDetails {
        // These are declared outside the let block so that the presence check and the constructor
        // call can run after endStructure.
        var id: String? = null
        // Bit mask of the fields that were read
        var seenFields = 0

        decoder.let { rootDecoder ->
            val serialDescriptor = ownDescriptor
            val beginStructure = rootDecoder.beginStructure(serialDescriptor)

            // With only one element, a sequential read needs no index and sets the mask straight
            // to 1.
            if (beginStructure.decodeSequentially()) {
                id = beginStructure.decodeSerializableElement(
                    serialDescriptor,
                    0,
                    UrlEncodedStringSerializer,
                    null
                )
                seenFields = 1
            } else {
                var reading = true
                while (reading) {
                    var decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor)
                    when (decodeElementIndex) {
                        -1 -> reading = false
                        0 -> {
                            // Passing the current id in lets a repeated element be decoded with
                            // the previously read value.
                            id = beginStructure.decodeSerializableElement(
                                serialDescriptor,
                                0,
                                UrlEncodedStringSerializer,
                                id
                            )
                            seenFields = 1
                        }

                        else -> throw SerializationException("Unknown element index $decodeElementIndex")
                    }
                }
            }
            // The structure is closed before the presence check, so a missing id is reported only
            // after the decoder has finished the structure.
            beginStructure.endStructure(serialDescriptor)
        }
        // An empty structure leaves seenFields at 0, so 0 and 1 is 0 and id is reported missing.
        if (seenFields and 1 == 0) throw MissingFieldException("id", ownDescriptor.serialName)
        return SellingRoute.LineItemDetails(id!!)
    }

    override fun serialize(encoder: Encoder, value: SellingRoute.LineItemDetails) {
        encoder.let { rootEncoder ->
            val serialDescriptor = ownDescriptor
            val beginStructure = rootEncoder.beginStructure(serialDescriptor)
            beginStructure.encodeSerializableElement(serialDescriptor, 0, UrlEncodedStringSerializer, value.id)
            beginStructure.endStructure(serialDescriptor)
        }
    }
}
