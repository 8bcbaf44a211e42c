/*
 * Converts SortImageData to and from a structure of a required string image_id at index 0 and a
 * required Int index at index 1. Deserialize reads both, in order or by index, and sets bit 0 or
 * bit 1 of seen0 for each. It refuses to build the object unless both bits are set. Serialize
 * writes the string and then the Int in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers2

import com.garbenia.scanner.features.products.data.remote.model.SortImageData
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

@OptIn(InternalSerializationApi::class)
object SortImageDataSerializer : GeneratedSerializer<SortImageData> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.SortImageData", this, 2).apply {
      addElement("image_id", false)
      addElement("index", false)
    }

  /**
   * The serializer order matches the element indices: StringSerializer for image_id and
   * IntSerializer for index.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(StringSerializer, IntSerializer)

  override fun deserialize(decoder: Decoder): SortImageData {
    val dec = decoder.beginStructure(descriptor)
    var seen0 = 0
    var local0: String? = null
    // local1 is a plain Int starting at 0, and the mask check keeps that 0 from reaching the
    // constructor when index is absent, so a decoded 0 and a missing index stay distinguishable.
    var local1 = 0
    if (dec.decodeSequentially()) {
      local0 = dec.decodeStringElement(descriptor, 0)
      local1 = dec.decodeIntElement(descriptor, 1)
      seen0 = 3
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
            local1 = dec.decodeIntElement(descriptor, 1)
            seen0 = seen0 or 2
          }
          else -> throw UnknownFieldException(i)
        }
      }
    }
    dec.endStructure(descriptor)
    // If only index arrives, seen0 is 2, and 2 and 3 is 2, so image_id is reported missing.
    if ((seen0 and 3) != 3) throwMissingFieldException(seen0, 3, descriptor)
    return SortImageData(local0 as String, local1)
  }

  override fun serialize(encoder: Encoder, value: SortImageData) {
    val enc = encoder.beginStructure(descriptor)
    enc.encodeStringElement(descriptor, 0, value.imageId)
    enc.encodeIntElement(descriptor, 1, value.index)
    enc.endStructure(descriptor)
  }
}
