package com.garbenia.scanner.core.navigation.parameters

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import app.addproduct.serializer.SalesHistoryFilterParamsSerializer

class SalesHistorySerializer : GeneratedSerializer<SellingRoute.SalesHistory> {

    companion object {
        @JvmField
        val instance = SalesHistorySerializer()
        /**
         * Declared after instance, since companion initializers run in order. The single required
         * element params sits at index 0.
         */
        private val ownDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.garbenia.scanner.core.navigation.parameters.SellingRoute.SalesHistory",
                instance,
                1
            ).apply {
                addElement("params", false)
            }
    }

    override val descriptor: SerialDescriptor
        get() = ownDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        // Must line up with the descriptor: slot 0 serializes params.
        return arrayOf(SalesHistoryFilterParamsSerializer.INSTANCE)
    }

    override fun deserialize(decoder: Decoder): SellingRoute.SalesHistory {
        var params: SalesHistoryFilterParams? = null
        // Bit mask of the fields that were read
        var seenFields = 0

        decoder.let { rootDecoder ->
            val serialDescriptor = ownDescriptor
            val beginStructure = rootDecoder.beginStructure(serialDescriptor)

            // A sequential format guarantees params comes first, so it is read without asking for
            // an index.
            if (beginStructure.decodeSequentially()) {
                params = beginStructure.decodeSerializableElement(
                    serialDescriptor,
                    0,
                    SalesHistoryFilterParamsSerializer.INSTANCE,
                    null
                )
                seenFields = 1
            } else {
                var reading = true
                while (reading) {
                    // -1 ends reading. Any index other than 0 throws UnknownFieldException.
                    var decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor)
                    when (decodeElementIndex) {
                        -1 -> reading = false
                        0 -> {
                            // The previous params value is passed in case the key occurs more than
                            // once.
                            params = beginStructure.decodeSerializableElement(
                                serialDescriptor,
                                0,
                                SalesHistoryFilterParamsSerializer.INSTANCE,
                                params
                            )
                            // The mask becomes 1 once params is read. If params never appears, it
                            // stays 0.
                            seenFields = 1
                        }

                        else -> throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
            // Closed after all elements have been consumed, before building the result.
            beginStructure.endStructure(serialDescriptor)
        }
        // seenFields tells the constructor whether params was present.
        return SellingRoute.SalesHistory(
            seenFields,
            params,
            null as SerializationConstructorMarker?
        )
    }

    override fun serialize(encoder: Encoder, value: SellingRoute.SalesHistory) {
        encoder.let { rootEncoder ->
            val serialDescriptor = ownDescriptor
            val beginStructure = rootEncoder.beginStructure(serialDescriptor)
            SellingRoute.SalesHistory.writeSelf(
                value,
                beginStructure,
                serialDescriptor
            )
            beginStructure.endStructure(serialDescriptor)
        }
    }
}
