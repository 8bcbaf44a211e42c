/*
 * Converts UpdateCodeData to and from a structure of three required strings named code_id, code
 * and type, at indices 0 to 2. While decoding, each value goes into a nullable local, and one bit
 * per index (0b1, 0b10, 0b100) is set as that value is read. After reading, the mask must equal 7,
 * or a missing-field exception names the absent elements. Only after that check are the locals
 * cast to non-null and passed to the constructor. Serializing writes the three strings in the same
 * index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers2

import com.garbenia.scanner.features.products.data.remote.model.UpdateCodeData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object UpdateCodeDataSerializer : GeneratedSerializer<UpdateCodeData> {

    /**
     * The count of 3 must match the addElement calls, and each element's index also sets its bit
     * position in the decode mask.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.UpdateCodeData", this, 3).apply {
        // Because isOptional is false, a missing key is reported as an error instead of being
        // filled with a default.
        addElement("code_id", isOptional = false)
        addElement("code", isOptional = false)
        addElement("type", isOptional = false)
    }

    /**
     * The order of this array must match the descriptor indices 0, 1 and 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): UpdateCodeData = decoder.decodeStructure(descriptor) {
        var codeId: String? = null
        var code: String? = null
        var type: String? = null
        var bitMask0 = 0

        // The sequential path always reads all three elements, so the mask is set to 0b111 at
        // once.
        if (decodeSequentially()) {
            codeId = decodeStringElement(descriptor, 0)
            code = decodeStringElement(descriptor, 1)
            type = decodeStringElement(descriptor, 2)
            bitMask0 = 0b111
        } else {
            // For example, input with only code_id and type sets 0b1 | 0b100 = 5, and since 5 and
            // 7 = 5, which is not 7, index 1 (code) is reported missing.
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        codeId = decodeStringElement(descriptor, 0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        code = decodeStringElement(descriptor, 1)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        type = decodeStringElement(descriptor, 2)
                        bitMask0 = bitMask0 or 0b100
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Missing fields are reported by the constructor from the bit mask
        if ((bitMask0 and 7) != 7) throwMissingFieldException(bitMask0, 7, descriptor)
        // These casts run only after the mask check has confirmed that each local was assigned a
        // String.
        UpdateCodeData(codeId as String, code as String, type as String)
    }

    /**
     * Each value is written with its descriptor index in the same order used for decoding.
     */
    override fun serialize(encoder: Encoder, value: UpdateCodeData) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.codeId)
        encodeStringElement(descriptor, 1, value.code)
        encodeStringElement(descriptor, 2, value.type)
    }
}
