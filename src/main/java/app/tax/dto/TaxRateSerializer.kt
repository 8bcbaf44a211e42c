/*
 * Converts TaxRate to and from the structured form of kotlinx.serialization, with four required
 * elements: id, name, rate and display_name. The descriptor fixes names and indices 0 to 3, and
 * childSerializers, deserialize and serialize all depend on that order. Decoding records each
 * element read in a four-bit mask and builds the TaxRate only when all four are present.
 * TaxGroupSerializer uses it for each item of a group's rates list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tax.dto

import com.garbenia.scanner.features.tax.data.model.TaxRate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi

@OptIn(InternalSerializationApi::class)
object TaxRateSerializer : GeneratedSerializer<TaxRate> {
    /**
     * Four elements, none optional. The 4 passed to the descriptor must match the number of
     * addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.tax.data.model.TaxRate", this, 4).apply { addElement("id", false)
        addElement("name", false)
        addElement("rate", false)
        addElement("display_name", false)
    }

    /**
     * Same order as the descriptor: strings at indices 0, 1 and 3, and a Double at index 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, DoubleSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): TaxRate {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var id: String? = null
        var name: String? = null
        // 0.0 is only the starting value. A missing rate is caught by bit value 4 of the mask, not
        // by this value, so a real rate of 0.0 is accepted.
        var rate = .0
        var displayName: String? = null
        // bit mask of the fields that were read
        var seenFields = 0

        // In sequential mode all four elements are read in order, and the mask is set straight to
        // 15 (binary 1111).
        if(compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(descriptor, 0)
            name = compositeDecoder.decodeStringElement(descriptor, 1)
            rate = compositeDecoder.decodeDoubleElement(descriptor, 2)
            displayName = compositeDecoder.decodeStringElement(descriptor, 3)
            seenFields = 15
        }
        else {
            var flag = true
            while(flag) {
                // Loops until decodeElementIndex returns -1 (DECODE_DONE). Elements may arrive in
                // any order, and an index outside 0 to 3 throws UnknownFieldException.
                val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
                when(elementIndex) {
                    -1 -> flag = false
                    0 -> {
                        id = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenFields = seenFields or 1
                    }
                    1 -> {
                        name = compositeDecoder.decodeStringElement(descriptor, 1)
                        seenFields = seenFields or 2
                    }
                    2 -> {
                        rate = compositeDecoder.decodeDoubleElement(descriptor, 2)
                        seenFields = seenFields or 4
                    }
                    3 -> {
                        displayName = compositeDecoder.decodeStringElement(descriptor, 3)
                        seenFields = seenFields or 8
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }

        compositeDecoder.endStructure(descriptor)

        // For example, input without display_name leaves the mask at 7 (0111). Bit value 8 is then
        // missing, and throwMissingFieldException reports that field.
        if ((seenFields and 15) != 15) throwMissingFieldException(seenFields, 15, descriptor)
        // The String casts give the nullable locals the constructor's types once the mask shows
        // each was read.
        return TaxRate(id as String, name as String, rate, displayName as String)
    }

    /**
     * Writes every element in index order without skipping any, which matches the required flags
     * in the descriptor.
     */
    override fun serialize(encoder: Encoder, value: TaxRate) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.name)
        compositeEncoder.encodeDoubleElement(descriptor, 2, value.rate)
        compositeEncoder.encodeStringElement(descriptor, 3, value.displayName)
        compositeEncoder.endStructure(descriptor)
    }
}
