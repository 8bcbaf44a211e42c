package com.garbenia.scanner.core.navigation.parameters

import app.serial.UrlEncodedStringSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker

class LineItemDetailsSerializer : GeneratedSerializer<SellingRoute.LineItemDetails> {

    companion object {
        @JvmField
        val instance = LineItemDetailsSerializer()
        /**
         * Declared after instance so the descriptor gets an initialized serializer. The single
         * element id sits at index 0, matching childSerializers and the decode branches.
         */
        private val ownDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.garbenia.scanner.core.navigation.parameters.SellingRoute.LineItemDetails",
                instance,
                1
            ).apply {
                addElement("id", false)
            }
    }

    override val descriptor: SerialDescriptor
        get() = ownDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        // id goes through UrlEncodedStringSerializer rather than plain string decoding, so
        // encoding and decoding both use it.
        return arrayOf(UrlEncodedStringSerializer.INSTANCE)
    }

    override fun deserialize(decoder: Decoder): SellingRoute.LineItemDetails {
        var id: String? = null
        // Bit mask of the fields that were read
        var seenFields = 0

        decoder.let { rootDecoder ->
            val serialDescriptor = ownDescriptor
            val beginStructure = rootDecoder.beginStructure(serialDescriptor)

            // A sequential format supplies id without an index lookup, so the mask is set
            // directly.
            if (beginStructure.decodeSequentially()) {
                id = beginStructure.decodeSerializableElement(
                    serialDescriptor,
                    0,
                    UrlEncodedStringSerializer.INSTANCE,
                    null
                )
                seenFields = 1
            } else {
                var reading = true
                while (reading) {
                    // -1 ends the loop. Any index other than 0 is rejected as unknown.
                    var decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor)
                    when (decodeElementIndex) {
                        -1 -> reading = false
                        0 -> {
                            id = beginStructure.decodeSerializableElement(
                                serialDescriptor,
                                0,
                                UrlEncodedStringSerializer.INSTANCE,
                                id
                            )
                            // With one field, the mask is 1 when id was read and stays 0
                            // otherwise.
                            seenFields = 1
                        }

                        else -> throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
            beginStructure.endStructure(serialDescriptor)
        }
        // seenFields lets the constructor tell whether id was present.
        return SellingRoute.LineItemDetails(
            seenFields,
            id,
            null as SerializationConstructorMarker?
        )
    }

    override fun serialize(encoder: Encoder, value: SellingRoute.LineItemDetails) {
        encoder.let { rootEncoder ->
            val serialDescriptor = ownDescriptor
            val beginStructure = rootEncoder.beginStructure(serialDescriptor)
            SellingRoute.LineItemDetails.writeSelf(
                value,
                beginStructure,
                serialDescriptor
            )
            // writeSelf must run between beginStructure and endStructure on the same composite
            // encoder.
            beginStructure.endStructure(serialDescriptor)
        }
    }
}
