/*
 * Converts ConsignmentResponse, a wrapper with one required data element, to and from a
 * kotlinx.serialization format. The element itself is handled by
 * ConsignmentDtoSerializer.INSTANCE. Decoding fails with a missing-field error if data never
 * appears in the input.
 */
@file:OptIn(InternalSerializationApi::class)

package app.consignments.dto

import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentDto
import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

public class ConsignmentResponseSerializer : GeneratedSerializer<ConsignmentResponse> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentResponse", this, 1
  ).apply {
    addElement("data", false)
  }

  /**
   * This is the same instance the decoder uses for element 0, so encoding and decoding treat the
   * wrapped consignment the same way.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    ConsignmentDtoSerializer.INSTANCE,
  )

  override fun deserialize(decoder: Decoder): ConsignmentResponse = with(decoder.beginStructure(descriptor)) {
    var data: ConsignmentDto? = null
    var seen1 = 0

    if (decodeSequentially()) {
      // The format supplies every element in order, so each is read once by index.
      data = decodeSerializableElement(descriptor, 0, ConsignmentDtoSerializer.INSTANCE, data)
      seen1 = 0b1
    } else {
      while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          0 -> {
            data = decodeSerializableElement(descriptor, 0, ConsignmentDtoSerializer.INSTANCE, data)
            // With a single element, its one bit is set by plain assignment. A repeated data key
            // is decoded again into the same local.
            seen1 = 0b1
          }
          CompositeDecoder.DECODE_DONE -> break
          else -> throw UnknownFieldException(index)
        }
      }
    }
    endStructure(descriptor)
    // Mask 1 marks data as required. An object without data leaves seen1 at 0, and
    // throwMissingFieldException then reports data as missing.
    ConsignmentResponse(data ?: throwMissingFieldException(seen1, 1, descriptor))
  }

  override fun serialize(encoder: Encoder, `value`: ConsignmentResponse) = encoder.encodeStructure(descriptor) {
    // Writes the wrapped DTO as element 0 through childSerializers().
    writeElements(descriptor, childSerializers(), value.data)
  }

  public companion object {
    @JvmField public val INSTANCE: ConsignmentResponseSerializer = ConsignmentResponseSerializer()
  }
}
