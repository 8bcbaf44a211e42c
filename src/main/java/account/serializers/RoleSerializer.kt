/*
 * Converts Role to and from a structure of two required strings, id at index 0 and name at index
 * 1, fixed by the descriptor built in init. Decoding reads both elements either in order or as the
 * decoder reports them. It sets one mask bit per element and builds the Role only when both bits
 * are present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package account.serializers

import com.garbenia.scanner.features.account.data.remote.model.Role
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
object RoleSerializer : GeneratedSerializer<Role> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.garbenia.scanner.features.account.data.remote.model.Role",
            this,
            2
        )
        // false marks each element as required. Call order gives id index 0 and name index 1,
        // matching the numbers used in deserialize and serialize.
        serialDescriptor.addElement("id", false)
        serialDescriptor.addElement("name", false)
        this.descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): Role {
        val desc = descriptor
        val compositeDecoder = decoder.beginStructure(desc)

        var bitMask0 = 0
        var id: String? = null
        var name: String? = null
        // On a sequential decoder both strings are read by fixed index and the mask is set to 0x3
        // at once.
        if (compositeDecoder.decodeSequentially()) { // Fast path
            id = compositeDecoder.decodeStringElement(desc, 0)
            name = compositeDecoder.decodeStringElement(desc, 1)
            bitMask0 = 0x3
        } else {
            var decoding = true
            while (decoding) {
                // Indices may arrive in any order. Any index other than 0, 1 or the done marker
                // throws UnknownFieldException.
                val index = compositeDecoder.decodeElementIndex(desc)
                when (index) {
                    0 -> {
                        id = compositeDecoder.decodeStringElement(desc, 0)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        name = compositeDecoder.decodeStringElement(desc, 1)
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
        // Example: input with only name gives mask 0x2. 0x3 and 0x2 is 0x2, not 0x3, so id is
        // reported as missing.
        if (0x3 != (0x3 and bitMask0)) throwMissingFieldException(bitMask0, 0x3, desc)
        // Both assertions rely on the check above, since each bit is set only after its string is
        // decoded.
        return Role(id!!, name!!)
    }

    override fun serialize(encoder: Encoder, value: Role) {
        val desc = descriptor
        val compositeEncoder = encoder.beginStructure(desc)
        compositeEncoder.encodeStringElement(desc, 0, value.id)
        compositeEncoder.encodeStringElement(desc, 1, value.name)
        compositeEncoder.endStructure(desc)
    }
}
