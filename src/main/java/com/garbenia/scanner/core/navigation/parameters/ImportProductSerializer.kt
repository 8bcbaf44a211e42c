package com.garbenia.scanner.core.navigation.parameters

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.StringSerializer
import app.addproduct.serializer.AddNewProductParamsSerializer

class ImportProductSerializer : GeneratedSerializer<ReceivingRoute.ImportProduct> {

    companion object {
        @JvmField
        val instance = ImportProductSerializer()
        /**
         * Declared after instance so the descriptor receives an initialized serializer. The order
         * of addElement calls fixes indices 0 and 1 used below.
         */
        private val ownDescriptor = PluginGeneratedSerialDescriptor("com.garbenia.scanner.core.navigation.parameters.ReceivingRoute.ImportProduct", instance, 2).apply {
            // false marks both elements as required rather than optional.
            addElement("params", false)
            addElement("source", false)
        }

    }

    override val descriptor: SerialDescriptor
        get() = ownDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order must match the descriptor: index 0 is params, index 1 is source.
        return arrayOf(AddNewProductParamsSerializer.INSTANCE, StringSerializer.INSTANCE)
    }

    override fun deserialize(decoder: Decoder): ReceivingRoute.ImportProduct {
        return decoder.let { rootDecoder ->
            val serialDescriptor = ownDescriptor
            val compositeDecoder = rootDecoder.beginStructure(serialDescriptor)
            var params: AddNewProductParams? = null
            var source: String? = null
            // Bit mask of the fields that were read
            var seenFields = 0
            // The format promises every element in declared order, so indices are not looked up
            // and both bits are set at once (0b11 = 3).
            if (compositeDecoder.decodeSequentially()) {
                params = compositeDecoder.decodeSerializableElement(
                    serialDescriptor,
                    0,
                    AddNewProductParamsSerializer.INSTANCE,
                    null
                )
                source = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                seenFields = 3
            } else {
                var reading = true

                while (reading) {
                    var decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)
                    when (decodeElementIndex) {
                        -1 -> reading = false
                        0 -> {
                            // The earlier value is handed back in case the same key appears more
                            // than once.
                            params = compositeDecoder.decodeSerializableElement(
                                serialDescriptor,
                                0,
                                AddNewProductParamsSerializer.INSTANCE,
                                params
                            )
                            // Bit 0 is params and bit 1 is source. A missing field leaves its bit
                            // clear, so reading only source gives 2.
                            seenFields = seenFields or 1
                        }
                        1 -> {
                            source = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                            seenFields = seenFields or 2
                        }
                        else -> throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
            // Closed only after every element has been consumed and before the instance is built.
            compositeDecoder.endStructure(serialDescriptor)
            // The mask tells the constructor which fields were actually present.
            ReceivingRoute.ImportProduct(seenFields, params, source, null as SerializationConstructorMarker?)
        }
    }

    override fun serialize(encoder: Encoder, value: ReceivingRoute.ImportProduct) {
        encoder.let { rootEncoder ->
            val serialDescriptor = ownDescriptor
            val beginStructure = rootEncoder.beginStructure(serialDescriptor)
            ReceivingRoute.ImportProduct.writeSelf(
                value,
                beginStructure,
                serialDescriptor
            )
            beginStructure.endStructure(serialDescriptor)
        }
    }
}
