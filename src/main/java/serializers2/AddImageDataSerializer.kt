/*
 * Converts AddImageData to and from a four-element structure: bucket, type and location as
 * strings, and index as a nullable Int. Type is the only element marked optional, so deserialize
 * accepts input without it and then calls the constructor without type, which leaves that value to
 * the constructor's default. Serialize always writes all four elements. Deserialize tracks each
 * element's arrival as a bit in seen0, and bucket, location and index must all appear.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers2

import com.garbenia.scanner.features.products.data.remote.model.AddImageData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

@OptIn(InternalSerializationApi::class)
object AddImageDataSerializer : GeneratedSerializer<AddImageData> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.AddImageData", this, 4).apply {
      addElement("bucket", false)
      // The true flag makes type optional, which is why its bit, 2, is left out of the required
      // mask.
      addElement("type", true)
      addElement("location", false)
      addElement("index", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(StringSerializer, StringSerializer, StringSerializer, IntSerializer.nullable)

  override fun deserialize(decoder: Decoder): AddImageData {
    val dec = decoder.beginStructure(descriptor)
    var seen0 = 0
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: Int? = null
    if (dec.decodeSequentially()) {
      local0 = dec.decodeStringElement(descriptor, 0)
      local1 = dec.decodeStringElement(descriptor, 1)
      local2 = dec.decodeStringElement(descriptor, 2)
      // Index must be present but may be null, so the nullable decode yields either null or an
      // Int.
      local3 = dec.decodeNullableSerializableElement(descriptor, 3, IntSerializer, null)
      seen0 = 15
    } else {
      var done = false
      while (!done) {
        when (val i = dec.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> done = true
          0 -> {
            local0 = dec.decodeStringElement(descriptor, 0)
            seen0 = seen0 or 1
          }
          1 -> {
            local1 = dec.decodeStringElement(descriptor, 1)
            seen0 = seen0 or 2
          }
          2 -> {
            local2 = dec.decodeStringElement(descriptor, 2)
            seen0 = seen0 or 4
          }
          3 -> {
            local3 = dec.decodeNullableSerializableElement(descriptor, 3, IntSerializer, local3)
            seen0 = seen0 or 8
          }
          else -> throw UnknownFieldException(i)
        }
      }
    }
    dec.endStructure(descriptor)
    // 13 is bits 0, 2 and 3, so bucket, location and index are required. For input with exactly
    // those three elements, seen0 is 13, the check passes, and bit 2 is clear, so the second
    // constructor call runs.
    if ((seen0 and 13) != 13) throwMissingFieldException(seen0, 13, descriptor)
    // When type was absent, local1 is still null, so the else branch omits it rather than casting
    // null to String.
    return if ((seen0 and 2) != 0) AddImageData(local0 as String, local1 as String, local2 as String, local3)
    else AddImageData(bucket = local0 as String, location = local2 as String, index = local3)
  }

  override fun serialize(encoder: Encoder, value: AddImageData) {
    val enc = encoder.beginStructure(descriptor)
    enc.encodeStringElement(descriptor, 0, value.bucket)
    enc.encodeStringElement(descriptor, 1, value.type)
    enc.encodeStringElement(descriptor, 2, value.location)
    enc.encodeNullableSerializableElement(descriptor, 3, IntSerializer, value.index)
    enc.endStructure(descriptor)
  }
}
