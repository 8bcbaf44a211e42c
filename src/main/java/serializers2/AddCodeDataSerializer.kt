/*
 * Converts AddCodeData to and from a structure of two required strings, code at index 0 and type
 * at index 1. The descriptor fixes those indices, childSerializers lists the element serializers
 * in the same order, and serialize writes both strings by index. Deserialize reads them back,
 * records each arrival as a bit in seen0, and fails when either string is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers2

import com.garbenia.scanner.features.products.data.remote.model.AddCodeData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object AddCodeDataSerializer : GeneratedSerializer<AddCodeData> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.AddCodeData", this, 2).apply {
      addElement("code", false)
      addElement("type", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(StringSerializer, StringSerializer)

  override fun deserialize(decoder: Decoder): AddCodeData {
    val dec = decoder.beginStructure(descriptor)
    var seen0 = 0
    var local0: String? = null
    var local1: String? = null
    // When the decoder promises every element in declaration order, both strings are read directly
    // and seen0 is set to 3, meaning bits 0 and 1.
    if (dec.decodeSequentially()) {
      local0 = dec.decodeStringElement(descriptor, 0)
      local1 = dec.decodeStringElement(descriptor, 1)
      seen0 = 3
    } else {
      var done = false
      while (!done) {
        // Otherwise elements may arrive in any order until DECODE_DONE, and an index other than 0
        // or 1 throws UnknownFieldException.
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
          else -> throw UnknownFieldException(i)
        }
      }
    }
    dec.endStructure(descriptor)
    // For input holding only code, seen0 is 1, and 1 and 3 is 1, so the exception reports type as
    // missing; the casts below depend on this check having passed.
    if ((seen0 and 3) != 3) throwMissingFieldException(seen0, 3, descriptor)
    return AddCodeData(local0 as String, local1 as String)
  }

  override fun serialize(encoder: Encoder, value: AddCodeData) {
    val enc = encoder.beginStructure(descriptor)
    enc.encodeStringElement(descriptor, 0, value.code)
    enc.encodeStringElement(descriptor, 1, value.type)
    enc.endStructure(descriptor)
  }
}
