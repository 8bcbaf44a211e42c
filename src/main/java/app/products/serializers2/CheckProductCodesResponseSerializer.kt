/*
 * Converts CheckProductCodesResponse to and from an object with one required key, "data", whose
 * value DataSerializer reads and writes. deserialize opens the structure and reads the element. It
 * reads it directly if the format gives elements in declared order, and otherwise loops by index
 * until DECODE_DONE. Then it closes the structure and only afterwards checks that "data" arrived.
 * serialize writes the single element between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.products.serializers2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.nullable
import com.garbenia.scanner.features.products.data.remote.model.response.CheckProductCodesResponse
import com.garbenia.scanner.features.products.data.remote.model.response.Data
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CheckProductCodesResponseSerializer : GeneratedSerializer<CheckProductCodesResponse> {
    /**
     * Element 0 is "data". The false flag marks it as not optional, so input without the key ends
     * in throwMissingFieldException in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.response.CheckProductCodesResponse", this, 1).apply {
            addElement("data", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            DataSerializer
        )
    }

    override fun deserialize(decoder: Decoder): CheckProductCodesResponse {
        val decoder = decoder.beginStructure(descriptor)
        var data: Data? = null
        var seenItems = 0
        // When the format promises all elements in declared order, the one element is read at once
        // without asking for indices.
        if (decoder.decodeSequentially()) {
            data = decoder.decodeSerializableElement(descriptor, 0, DataSerializer)
            seenItems = 1
        } else {
            var loop = true
            while (loop) {
                when (val index = decoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        // The value decoded so far goes back to the decoder as the previous value,
                        // which matters only if "data" appears more than once.
                        data = decoder.decodeSerializableElement(descriptor, 0, DataSerializer, data)
                        seenItems = 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decoder.endStructure(descriptor)
        // seenItems is a bit mask of the elements that were decoded
        if ((seenItems and 1) != 1) throwMissingFieldException(seenItems, 1, descriptor)
        // This cast succeeds because the bit check above proves data was assigned from
        // DataSerializer, which returns a non-null Data.
        return CheckProductCodesResponse(data as Data)
    }

    override fun serialize(encoder: Encoder, value: CheckProductCodesResponse) {
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeSerializableElement(descriptor, 0, DataSerializer, value.data)
        encoder.endStructure(descriptor)
    }
}
