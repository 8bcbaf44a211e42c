/*
 * Converts RemoveImageData to and from a structure holding one required string, written under the
 * serial name image_id and read into the imageId property. Serialize writes that single element at
 * index 0. Deserialize accepts it in order or through an index loop and throws
 * UnknownFieldException for any other index. After endStructure, it checks that bit 0 of seen0 was
 * set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers2

import com.garbenia.scanner.features.products.data.remote.model.RemoveImageData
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
object RemoveImageDataSerializer : GeneratedSerializer<RemoveImageData> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.products.data.remote.model.RemoveImageData", this, 1).apply {
      addElement("image_id", false)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(StringSerializer)

  override fun deserialize(decoder: Decoder): RemoveImageData {
    val dec = decoder.beginStructure(descriptor)
    var seen0 = 0
    var local0: String? = null
    if (dec.decodeSequentially()) {
      local0 = dec.decodeStringElement(descriptor, 0)
      // Setting the mask to 1 directly records that the in-order path has read the only element.
      seen0 = 1
    } else {
      var done = false
      while (!done) {
        when (val i = dec.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> done = true
          0 -> {
            local0 = dec.decodeStringElement(descriptor, 0)
            seen0 = seen0 or 1
          }
          else -> throw UnknownFieldException(i)
        }
      }
    }
    dec.endStructure(descriptor)
    // With no image_id in the input, seen0 stays 0, and 0 and 1 gives 0, so the missing-field
    // exception names image_id; otherwise local0 holds the decoded string for the cast.
    if ((seen0 and 1) != 1) throwMissingFieldException(seen0, 1, descriptor)
    return RemoveImageData(local0 as String)
  }

  override fun serialize(encoder: Encoder, value: RemoveImageData) {
    val enc = encoder.beginStructure(descriptor)
    enc.encodeStringElement(descriptor, 0, value.imageId)
    enc.endStructure(descriptor)
  }
}
