/*
 * Converts EditProductAction.AddImage to and from a structure of three elements (data, product_id,
 * action), using internal kotlinx.serialization members that the file-level suppression makes
 * reachable. Element names, their order and the optional flag live in the descriptor, and
 * childSerializers, deserialize and serialize share its indices 0 to 2. deserialize either reads
 * all elements in a fixed pass or loops over indices the decoder reports, setting one mask bit per
 * element read. It then enforces the required elements and calls the constructor that matches what
 * arrived. serialize writes all three elements every time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garbenia.scanner.features.products.data.remote.model

import serializers2.AddImageDataSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
object AddImageActionSerializer : GeneratedSerializer<EditProductAction.AddImage> {
    /**
     * Created once at object initialisation; only action is flagged optional, so data and
     * product_id are required in any input.
     */
    override val descriptor: SerialDescriptor = {
        val serialName: String = "com.garbenia.scanner.features.products.data.remote.model.EditProductAction.AddImage"
        val v0 = PluginGeneratedSerialDescriptor(serialName, this@AddImageActionSerializer, 3)
        v0.addElement("data", false)
        v0.addElement("product_id", false)
        v0.addElement("action", true)
        v0
    }()

    /**
     * Array positions follow descriptor indices: image data at 0, then the product id and action
     * strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            AddImageDataSerializer,
            String.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): EditProductAction.AddImage {
        val descriptor = this.descriptor

        val compositeDecoder = decoder.beginStructure(descriptor)

        // Bit n is set once element n has been read
        var bitMask0 = 0
        // These hold null until their element is decoded, which is what the mask bits record.
        var localData: AddImageData? = null
        var localProductId: String? = null
        var localAction: String? = null

        // Sequential mode skips index lookup, reading indices 0, 1 and 2 in turn and marking all
        // three bits at once with 0b111.
        if (compositeDecoder.decodeSequentially()) {
            localData = compositeDecoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = AddImageDataSerializer,
                previousValue = localData
            )

            localProductId = compositeDecoder.decodeStringElement(
                descriptor = descriptor,
                index = 1
            )

            localAction = compositeDecoder.decodeStringElement(
                descriptor = descriptor,
                index = 2
            )

            bitMask0 = 0b111
        } else {
            loop@ while (true) {
                // Loops until DECODE_DONE; a repeated data element receives the earlier value as
                // previousValue, and a repeated string replaces the previous one.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> {
                        localData = compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = AddImageDataSerializer,
                            previousValue = localData
                        )

                        bitMask0 = bitMask0 or 0b1
                    }

                    1 -> {
                        localProductId = compositeDecoder.decodeStringElement(
                            descriptor = descriptor,
                            index = 1
                        )

                        bitMask0 = bitMask0 or 0b10
                    }

                    2 -> {
                        localAction = compositeDecoder.decodeStringElement(
                            descriptor = descriptor,
                            index = 2
                        )

                        bitMask0 = bitMask0 or 0b100
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Ends the structure before the mask is checked.
        compositeDecoder.endStructure(descriptor)

        // data and product_id are required; a missing action keeps the constructor default.
        if ((bitMask0 and 3) != 3) throwMissingFieldException(bitMask0, 3, descriptor)
        // Example: data and product_id read without action gives mask 0b011, and 0b011 and 4 is 0,
        // so the two-argument constructor runs; the non-null casts rely on the required-field
        // check above.
        return if ((bitMask0 and 4) != 0) {
            EditProductAction.AddImage(data = localData as AddImageData, productId = localProductId as String, action = localAction as String)
        } else {
            EditProductAction.AddImage(data = localData as AddImageData, productId = localProductId as String)
        }
    }

    /**
     * action is always written, so the encoded form carries all three elements.
     */
    override fun serialize(encoder: Encoder, value: EditProductAction.AddImage) {
        val descriptor = this.descriptor

        val compositeEncoder = encoder.beginStructure(descriptor)

        // The three elements are written in descriptor order between beginStructure and endStructure.
        compositeEncoder.encodeSerializableElement(descriptor, 0, AddImageDataSerializer, value.data)
        compositeEncoder.encodeStringElement(descriptor, 1, value.productId)
        compositeEncoder.encodeStringElement(descriptor, 2, value.action)

        compositeEncoder.endStructure(descriptor)
    }
}
