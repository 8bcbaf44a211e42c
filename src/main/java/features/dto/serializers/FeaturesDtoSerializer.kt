/*
 * Serializes FeaturesDto as a structure with one required element, "features", which is a map from
 * String to Boolean. serialize writes the map as element 0. deserialize reads it either in
 * sequential mode or by polling element indices, records in a bit mask whether it was seen, and
 * throws if it never was. The descriptor, childSerializers and both directions all take the map
 * serializer from the same lazy array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package features.dto.serializers

import com.garbenia.scanner.features.features.data.remote.model.FeaturesDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
object FeaturesDtoSerializer : GeneratedSerializer<FeaturesDto> {
    // The serializer of each element, by index (the one element: features, a map of flags).
    private val childSerializerList = arrayOf(lazy { MapSerializer(String.serializer(), Boolean.serializer()) })

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garbenia.scanner.features.features.data.remote.model.FeaturesDto") {
            // Marked not optional, so input without "features" fails in deserialize instead of
            // using a default.
            element("features", childSerializerList[0].value.descriptor, isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(childSerializerList[0].value)
    }

    override fun serialize(encoder: Encoder, obj: FeaturesDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, childSerializerList[0].value, obj.features)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FeaturesDto {
        var obj: Any?
        var seen: Int
        val dec = decoder.beginStructure(descriptor)
        var arr = childSerializerList
        // When the decoder promises elements in declaration order, element 0 is read once without
        // polling indices and counted as seen.
        if(dec.decodeSequentially()) {
            val decoded = dec.decodeSerializableElement(descriptor, 0, arr[0].value as DeserializationStrategy<Any?>, null as Any?)
            seen = 1
            obj = decoded
        }
        else {
            seen = 0
            obj = null as Any?
            while(true) {
                val index = dec.decodeElementIndex(descriptor)
                // -1 marks the end of the structure; element 0 is the only valid index, so any
                // other index is rejected.
                if(index == -1) break
                if(index != 0) {
                    throw UnknownFieldException(index)
                }
                // The previously decoded value is passed in, so a repeated "features" key reaches
                // the map serializer along with what was read before.
                obj = dec.decodeSerializableElement(descriptor, 0, arr[0].value as DeserializationStrategy<Any?>, obj)
                seen = seen or 1
            }
        }
        val seenMask = seen
        // The structure is closed before the presence check, so a missing field is reported only
        // after the input has been consumed.
        dec.endStructure(descriptor)
        // Bit 0 stands for "features". For input {} the mask stays 0, and 0 and 1 == 0, so the
        // exception names the field and the descriptor's serial name.
        if (seenMask and 1 == 0) throw MissingFieldException("features", descriptor.serialName)
        return FeaturesDto(obj as Map<String, Boolean>)
    }
}
