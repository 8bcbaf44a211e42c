/*
 * Converts EditProductAction.AddCode to and from a three-element structure (data, product_id,
 * action) for kotlinx.serialization formats, and the file-level suppression lets it call internal
 * library members such as throwMissingFieldException. The descriptor fixes element names, their
 * order and which element is optional, and childSerializers, deserialize and serialize all rely on
 * the same indices 0, 1 and 2. Decoding reads elements either in one fixed pass or by index in any
 * order. It records which elements arrived in a bit mask, then checks the required ones and picks
 * a constructor. Encoding writes all three elements, including action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garbenia.scanner.features.products.data.remote.model

import serializers2.AddCodeDataSerializer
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
object AddCodeActionSerializer : GeneratedSerializer<EditProductAction.AddCode> {
    /**
     * Built once when the object is initialised; the true flag marks action as optional, so input
     * without it still decodes, while data and product_id must be present.
     */
    override val descriptor: SerialDescriptor = {
        val serialName: String = "com.garbenia.scanner.features.products.data.remote.model.EditProductAction.AddCode"
        val v0 = PluginGeneratedSerialDescriptor(serialName, this@AddCodeActionSerializer, 3)
        v0.addElement("data", false)
        v0.addElement("product_id", false)
        v0.addElement("action", true)
        v0
    }()

    /**
     * Ordered to match descriptor indices 0, 1 and 2, so the entry at each position is the
     * serializer for that element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            AddCodeDataSerializer,
            String.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): EditProductAction.AddCode {
        val descriptor = this.descriptor

        val compositeDecoder = decoder.beginStructure(descriptor)

        // Bit n is set once element n has been read
        var bitMask0 = 0
        // Each stays null until its element is read, so a non-null value always has its bit set.
        var localData: AddCodeData? = null
        var localProductId: String? = null
        var localAction: String? = null

        // Taken only when the decoder says it will supply every element in order, so all three are
        // read without asking for indices and the mask is set to 0b111 directly.
        if (compositeDecoder.decodeSequentially()) {
            localData = compositeDecoder.decodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                deserializer = AddCodeDataSerializer,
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
                // Elements may arrive in any order or repeat: a repeated data element gets the
                // earlier value as previousValue, and a repeated string overwrites the last one.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> {
                        localData = compositeDecoder.decodeSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = AddCodeDataSerializer,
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

        // Closes the structure opened by beginStructure before any field is validated.
        compositeDecoder.endStructure(descriptor)

        // Mask 3 covers bits 0 and 1, data and product_id; for example input with only product_id
        // and action gives 0b110, 0b110 and 3 is 2, so data is reported missing.
        if ((bitMask0 and 3) != 3) throwMissingFieldException(bitMask0, 3, descriptor)
        // Bit 2 tells whether action was read; if it was not, the two-argument constructor runs so
        // the class default for action applies, and the casts below cannot meet null because the
        // check above proved both required values were set.
        return if ((bitMask0 and 4) != 0) {
            EditProductAction.AddCode(data = localData as AddCodeData, productId = localProductId as String, action = localAction as String)
        } else {
            EditProductAction.AddCode(data = localData as AddCodeData, productId = localProductId as String)
        }
    }

    /**
     * action is encoded on every call, even when it holds its default value.
     */
    override fun serialize(encoder: Encoder, value: EditProductAction.AddCode) {
        val descriptor = this.descriptor

        val compositeEncoder = encoder.beginStructure(descriptor)

        // The three elements are written in descriptor order, bracketed by the begin and end
        // structure calls.
        compositeEncoder.encodeSerializableElement(descriptor, 0, AddCodeDataSerializer, value.data)
        compositeEncoder.encodeStringElement(descriptor, 1, value.productId)
        compositeEncoder.encodeStringElement(descriptor, 2, value.action)

        compositeEncoder.endStructure(descriptor)
    }
}
