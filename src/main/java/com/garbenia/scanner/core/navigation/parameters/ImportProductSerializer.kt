/*
 * Converts a ReceivingRoute.ImportProduct to and from any kotlinx.serialization format as a
 * two-element structure, with params at index 0 and source at index 1. The companion builds one
 * descriptor that every instance and both directions share, and the element order it declares must
 * match childSerializers, deserialize and serialize. When the decoder allows sequential access,
 * decoding reads both elements in fixed order. Otherwise it loops over the indices the decoder
 * reports, sets a bit in a mask for each element it sees and checks the mask after the structure
 * is closed.
 */
package com.garbenia.scanner.core.navigation.parameters

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import app.addproduct.serializer.AddNewProductParamsSerializer

@OptIn(ExperimentalSerializationApi::class)
class ImportProductSerializer : KSerializer<ReceivingRoute.ImportProduct> {

    companion object {
        @JvmField
        val instance = ImportProductSerializer()
        /**
         * This is built after instance because the builder calls instance.childSerializers(), and
         * companion properties initialize in textual order, so swapping the two would leave
         * instance null here. The serial name is the class name that formats and
         * MissingFieldException report.
         */
        private val ownDescriptor = buildClassSerialDescriptor("com.garbenia.scanner.core.navigation.parameters.ReceivingRoute.ImportProduct") {
            element("params", instance.childSerializers()[0].descriptor, isOptional = false)
            element("source", instance.childSerializers()[1].descriptor, isOptional = false)
        }

    }

    override val descriptor: SerialDescriptor
        get() = ownDescriptor

    fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(AddNewProductParamsSerializer, String.serializer())
    }

    override fun deserialize(decoder: Decoder): ReceivingRoute.ImportProduct {
        return decoder.let { rootDecoder ->
            val serialDescriptor = ownDescriptor
            val compositeDecoder = rootDecoder.beginStructure(serialDescriptor)
            var params: AddNewProductParams? = null
            var source: String? = null
            // Bit mask of the fields that were read
            var seenFields = 0
            // A sequential decoder supplies every element in declaration order, so both are read
            // directly and the mask is set to 3, meaning bits 0 and 1.
            if (compositeDecoder.decodeSequentially()) {
                params = compositeDecoder.decodeSerializableElement(
                    serialDescriptor,
                    0,
                    AddNewProductParamsSerializer,
                    null
                )
                source = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                seenFields = 3
            } else {
                var reading = true

                while (reading) {
                    // The decoder returns -1 when no elements remain, and any index above 1 means
                    // the input does not fit this descriptor.
                    var decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)
                    when (decodeElementIndex) {
                        -1 -> reading = false
                        0 -> {
                            // The value read so far is passed back in, so a repeated params
                            // element is decoded with the earlier result rather than with null.
                            params = compositeDecoder.decodeSerializableElement(
                                serialDescriptor,
                                0,
                                AddNewProductParamsSerializer,
                                params
                            )
                            seenFields = seenFields or 1
                        }
                        1 -> {
                            source = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                            seenFields = seenFields or 2
                        }
                        else -> throw SerializationException("Unknown element index $decodeElementIndex")
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor)
            // Infix and binds tighter than ==, so this tests bit 0. For input that carries only
            // source, seenFields is 2, 2 and 1 is 0, and params is reported missing.
            if (seenFields and 1 == 0) throw MissingFieldException("params", serialDescriptor.serialName)
            if (seenFields and 2 == 0) throw MissingFieldException("source", serialDescriptor.serialName)
            // The two mask checks guarantee that both locals were assigned, so the non-null
            // assertions cannot fail here.
            ReceivingRoute.ImportProduct(params!!, source!!)
        }
    }

    /**
     * Writes both elements in descriptor order with the same serializers the decoder uses, then
     * closes the structure.
     */
    override fun serialize(encoder: Encoder, value: ReceivingRoute.ImportProduct) {
        encoder.let { rootEncoder ->
            val serialDescriptor = ownDescriptor
            val beginStructure = rootEncoder.beginStructure(serialDescriptor)
            beginStructure.encodeSerializableElement(serialDescriptor, 0, AddNewProductParamsSerializer, value.params)
            beginStructure.encodeStringElement(serialDescriptor, 1, value.source)
            beginStructure.endStructure(serialDescriptor)
        }
    }
}
