/*
 * Converts RetailerDto to and from a structure of four required elements: a nested Currency
 * handled by CurrencySerializer, then id, name and tax_exclusive. Each element's index comes from
 * its addElement order and must agree with childSerializers, deserialize and serialize. Decoding
 * collects values into nullable locals plus a four-bit mask, one bit per index. The object is
 * built only once all four bits are present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account.serializers

import com.garbenia.scanner.features.account.data.remote.model.Currency
import com.garbenia.scanner.features.account.data.remote.model.RetailerDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RetailerDtoSerializer : GeneratedSerializer<RetailerDto> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.features.account.data.remote.model.RetailerDto",
            this,
            4
        )
        // Call order sets the indices: currency 0, id 1, name 2, tax_exclusive 3. All four are
        // marked required.
        serialDescriptor.addElement("currency", false)
        serialDescriptor.addElement("id", false)
        serialDescriptor.addElement("name", false)
        serialDescriptor.addElement("tax_exclusive", false)
        this.descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 uses CurrencySerializer, so a retailer's currency is a nested structure of code
        // and symbol rather than a plain value.
        return arrayOf(CurrencySerializer, StringSerializer, StringSerializer, BooleanSerializer)
    }

    override fun deserialize(decoder: Decoder): RetailerDto {
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)

        var bitMask0 = 0
        var currency: Currency? = null
        var id: String? = null
        var name: String? = null
        // Starts as false because it is a primitive. The 0x8 bit, not this value, records whether
        // it was actually read.
        var taxExclusive = false
        if (compositeDecoder.decodeSequentially()) { // Fast path
            currency = compositeDecoder.decodeSerializableElement(desc, 0, CurrencySerializer)
            bitMask0 = bitMask0 or 0x1
            id = compositeDecoder.decodeStringElement(desc, 1)
            bitMask0 = bitMask0 or 0x2
            name = compositeDecoder.decodeStringElement(desc, 2)
            bitMask0 = bitMask0 or 0x4
            taxExclusive = compositeDecoder.decodeBooleanElement(desc, 3)
            bitMask0 = bitMask0 or 0x8
        } else {
            var decoding = true
            while (decoding) {
                val index = compositeDecoder.decodeElementIndex(desc)
                when (index) {
                    0 -> {
                        // The currency decoded so far is passed as the previous value for a
                        // repeated index. The fast path above passes none.
                        currency = compositeDecoder.decodeSerializableElement(desc, 0, CurrencySerializer, currency)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        id = compositeDecoder.decodeStringElement(desc, 1)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        name = compositeDecoder.decodeStringElement(desc, 2)
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
                        taxExclusive = compositeDecoder.decodeBooleanElement(desc, 3)
                        bitMask0 = bitMask0 or 0x8
                    }
                    CompositeDecoder.DECODE_DONE -> {
                        decoding = false
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeDecoder.endStructure(desc)
        // Example: input without name leaves the mask at 0xB. 0xB and 0xF is 0xB, not 0xF, so name
        // is reported as missing.
        if (0xF != (bitMask0 and 0xF)) throwMissingFieldException(bitMask0, 0xF, desc)
        return RetailerDto(currency!!, id!!, name!!, taxExclusive)
    }

    override fun serialize(encoder: Encoder, value: RetailerDto) {
        val desc = descriptor
        val compositeEncoder = encoder.beginStructure(desc)
        // Each element is handed to the encoder in descriptor index order, with no check for
        // default values, so taxExclusive is written even when false.
        compositeEncoder.encodeSerializableElement(desc, 0, CurrencySerializer, value.currency)
        compositeEncoder.encodeStringElement(desc, 1, value.id)
        compositeEncoder.encodeStringElement(desc, 2, value.name)
        compositeEncoder.encodeBooleanElement(desc, 3, value.taxExclusive)
        compositeEncoder.endStructure(desc)
    }
}
