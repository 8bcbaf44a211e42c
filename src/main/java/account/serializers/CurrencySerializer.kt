/*
 * Converts Currency to and from any kotlinx.serialization format as a structure of two required
 * strings: code at index 0 and symbol at index 1. The descriptor built in init fixes those names
 * and indices. Deserialize and serialize address elements by the same numbers, so the order of the
 * addElement calls must match them. Decoding reads both elements either in fixed order or in the
 * order the decoder reports them. Each one is recorded in a bit mask, which is checked after the
 * structure ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account.serializers

import com.garbenia.scanner.features.account.data.remote.model.Currency
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object CurrencySerializer : GeneratedSerializer<Currency> {
    /**
     * Set once in init. The descriptor in turn holds this object as its serializer, so the two
     * refer to each other.
     */
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.features.account.data.remote.model.Currency",
            this,
            2
        )
        // false marks the element as required. Each element's index is its call order, so code is
        // 0 and symbol is 1.
        serialDescriptor.addElement("code", false)
        serialDescriptor.addElement("symbol", false)
        this.descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): Currency {
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)

        var bitMask0 = 0
        var code: String? = null
        var symbol: String? = null
        // When the format promises complete input in order, both elements are read by index and
        // the mask is set straight to all-present.
        if (compositeDecoder.decodeSequentially()) { // Fast path
            code = compositeDecoder.decodeStringElement(desc, 0)
            symbol = compositeDecoder.decodeStringElement(desc, 1)
            bitMask0 = 0x3
        } else {
            var decoding = true
            while (decoding) {
                // Indices may come in any order. A repeated index overwrites the earlier value and
                // sets the same bit again.
                val index = compositeDecoder.decodeElementIndex(desc)
                when (index) {
                    0 -> {
                        code = compositeDecoder.decodeStringElement(desc, 0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        symbol = compositeDecoder.decodeStringElement(desc, 1)
                        bitMask0 = bitMask0 or 0x2
                    }
                    CompositeDecoder.DECODE_DONE -> {
                        decoding = false
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        compositeDecoder.endStructure(desc)
        // Example: input with only "code" leaves bitMask0 at 0x1 and symbol null. The mask tells
        // the check below which elements arrived.
        if (bitMask0 != 0x3) throwMissingFieldException(bitMask0, 0x3, desc)
        // The two non-null assertions hold because each bit in 0x3 is set only right after its
        // variable gets a decoded string.
        return Currency(code!!, symbol!!)
    }

    override fun serialize(encoder: Encoder, value: Currency) {
        val desc = descriptor
        val compositeEncoder = encoder.beginStructure(desc)
        compositeEncoder.encodeStringElement(desc, 0, value.code)
        compositeEncoder.encodeStringElement(desc, 1, value.symbol)
        compositeEncoder.endStructure(desc)
    }
}
