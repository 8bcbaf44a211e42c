/*
 * Converts ConsignmentItemDto to and from a kotlinx.serialization format as four nullable
 * elements: product_id, count, updated_at and deleted_at. The descriptor fixes names and indices,
 * childSerializers supplies a serializer for each index, and deserialize and serialize both rely
 * on that order. Its INSTANCE is wrapped in a list serializer for the items response.
 */
@file:OptIn(InternalSerializationApi::class)

package app.consignments.dto

import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentItemDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

public class ConsignmentItemDtoSerializer : GeneratedSerializer<ConsignmentItemDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentItemDto", this, 4
  ).apply {
    addElement("product_id", false)
    addElement("count", false)
    addElement("updated_at", false)
    addElement("deleted_at", false)
  }

  /**
   * Index 1, count, is a Double, and the other three are Strings. Positions must line up with the
   * descriptor because serialize pairs this array with values by index.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable,
    Double.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
  )

  override fun deserialize(decoder: Decoder): ConsignmentItemDto = with(decoder.beginStructure(descriptor)) {
    var productId: String? = null
    var count: Double? = null
    var updatedAt: String? = null
    var deletedAt: String? = null
    // One bit per index, from bit 0 for product_id to bit 3 for deleted_at. An absent key leaves
    // its local null, and a DTO is still built.
    var seen1 = 0

    if (decodeSequentially()) {
      // The format supplies every element in order, so each is read once by index.
      productId = decodeNullableSerializableElement(descriptor, 0, String.serializer(), productId)
      count = decodeNullableSerializableElement(descriptor, 1, Double.serializer(), count)
      updatedAt = decodeNullableSerializableElement(descriptor, 2, String.serializer(), updatedAt)
      deletedAt = decodeNullableSerializableElement(descriptor, 3, String.serializer(), deletedAt)
      // Four bits are set, because every index was read.
      seen1 = 0b1111
    } else {
      while (true) {
        // Keys may arrive in any order, and the loop keeps asking for indices until the decoder
        // reports DECODE_DONE.
        when (val index = decodeElementIndex(descriptor)) {
          0 -> {
            productId = decodeNullableSerializableElement(descriptor, 0, String.serializer(), productId)
            seen1 = seen1 or 0b1
          }
          1 -> {
            count = decodeNullableSerializableElement(descriptor, 1, Double.serializer(), count)
            seen1 = seen1 or 0b10
          }
          2 -> {
            updatedAt = decodeNullableSerializableElement(descriptor, 2, String.serializer(), updatedAt)
            seen1 = seen1 or 0b100
          }
          3 -> {
            deletedAt = decodeNullableSerializableElement(descriptor, 3, String.serializer(), deletedAt)
            seen1 = seen1 or 0b1000
          }
          // Any index other than 0 to 3 goes to the else branch, which throws
          // UnknownFieldException and stops decoding.
          CompositeDecoder.DECODE_DONE -> break
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // Runs after either branch so that the structure is closed before the DTO is built.
    endStructure(descriptor)
    ConsignmentItemDto(productId, count, updatedAt, deletedAt)
  }

  override fun serialize(encoder: Encoder, `value`: ConsignmentItemDto) = encoder.encodeStructure(descriptor) {
    // Values go out in index order 0 to 3 and are matched by position to childSerializers().
    writeElements(descriptor, childSerializers(), value.product_id, value.count, value.updated_at, value.deleted_at)
  }

  public companion object {
    @JvmField public val INSTANCE: ConsignmentItemDtoSerializer = ConsignmentItemDtoSerializer()
  }
}
