/*
 * Converts a SellingRoute.SalesHistory to and from any kotlinx.serialization format as a
 * one-element structure, with params at index 0. Both directions delegate params to
 * SalesHistoryFilterParamsSerializer. The companion builds the shared descriptor directly from
 * that serializer's descriptor, and childSerializers lists the same serializer. deserialize reads
 * params either in one sequential step or through the index loop and sets the mask when params is
 * read. It then closes the structure and only afterwards checks that params appeared.
 */
package com.garbenia.scanner.core.navigation.parameters

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import app.addproduct.serializer.SalesHistoryFilterParamsSerializer

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
class SalesHistorySerializer : KSerializer<SellingRoute.SalesHistory> {

    companion object {
        @JvmField
        val instance = SalesHistorySerializer()
        /**
         * The element descriptor comes straight from SalesHistoryFilterParamsSerializer rather
         * than through instance.childSerializers(), so this initializer does not depend on
         * instance being initialized first.
         */
        private val ownDescriptor =
            buildClassSerialDescriptor(
                "com.garbenia.scanner.core.navigation.parameters.SellingRoute.SalesHistory"
            ) {
                element("params", SalesHistoryFilterParamsSerializer.descriptor, isOptional = false)
            }
    }

    override val descriptor: SerialDescriptor
        get() = ownDescriptor

    /**
     * Lists the element serializers in index order, and it must stay aligned with the element
     * declared in the descriptor above.
     */
    fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SalesHistoryFilterParamsSerializer)
    }

    override fun deserialize(decoder: Decoder): SellingRoute.SalesHistory {
        var params: SalesHistoryFilterParams? = null
        // Bit mask of the fields that were read
        var seenFields = 0

        decoder.let { rootDecoder ->
            val serialDescriptor = ownDescriptor
            val beginStructure = rootDecoder.beginStructure(serialDescriptor)

            // A sequential decoder supplies the single element directly, so params is read once
            // with no previous value and the mask is set to 1.
            if (beginStructure.decodeSequentially()) {
                params = beginStructure.decodeSerializableElement(
                    serialDescriptor,
                    0,
                    SalesHistoryFilterParamsSerializer,
                    null
                )
                seenFields = 1
            } else {
                var reading = true
                while (reading) {
                    // The loop runs until the decoder returns -1. A repeated index 0 is decoded
                    // again with the current params as its previous value.
                    var decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor)
                    when (decodeElementIndex) {
                        -1 -> reading = false
                        0 -> {
                            params = beginStructure.decodeSerializableElement(
                                serialDescriptor,
                                0,
                                SalesHistoryFilterParamsSerializer,
                                params
                            )
                            seenFields = 1
                        }

                        else -> throw SerializationException("An unknown field for index $decodeElementIndex")
                    }
                }
            }
            beginStructure.endStructure(serialDescriptor)
        }
        // seenFields tells whether params was present.
        if (seenFields != 1) throw MissingFieldException("params", ownDescriptor.serialName)
        // This is reached only when seenFields equals 1, which means params was assigned, so the
        // non-null assertion holds.
        return SellingRoute.SalesHistory(
            params!!
        )
    }

    /**
     * Encodes params at index 0 with the same serializer the decoder uses, so output from
     * serialize can be read back by deserialize.
     */
    override fun serialize(encoder: Encoder, value: SellingRoute.SalesHistory) {
        encoder.let { rootEncoder ->
            val serialDescriptor = ownDescriptor
            val beginStructure = rootEncoder.beginStructure(serialDescriptor)
            beginStructure.encodeSerializableElement(
                serialDescriptor,
                0,
                SalesHistoryFilterParamsSerializer,
                value.params
            )
            beginStructure.endStructure(serialDescriptor)
        }
    }
}
