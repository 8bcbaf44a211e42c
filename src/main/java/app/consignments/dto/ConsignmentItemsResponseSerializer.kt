/*
 * Converts ConsignmentItemsResponse, which holds a data list of ConsignmentItemDto and a version,
 * to and from a kotlinx.serialization format. The list serializer is built lazily from
 * ConsignmentItemDtoSerializer.INSTANCE and is shared by childSerializers and deserialize, while
 * version always goes through VendVersionSerializer. Unlike in the item DTO, both elements are
 * required here. Deserialize records them in seen1 and raises a missing-field error if either one
 * is still null at the end.
 */
@file:OptIn(InternalSerializationApi::class)

package app.consignments.dto

import com.garbenia.scanner.core.shared.util.VendVersion
import com.garbenia.scanner.core.shared.util.VendVersionSerializer
import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentItemDto
import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentItemsResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

public class ConsignmentItemsResponseSerializer : GeneratedSerializer<ConsignmentItemsResponse> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentItemsResponse", this, 2
  ).apply {
    addElement("data", false)
    addElement("version", false)
  }

  /**
   * Reading value builds the ListSerializer on first use and returns that same serializer
   * afterwards. The cast only states the array's element type.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    itemsResponseChildSerializers[0].value as KSerializer<*>,
    VendVersionSerializer,
  )

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): ConsignmentItemsResponse = with(decoder.beginStructure(descriptor)) {
    // Both branches read element 0 through this array, so decoding and childSerializers share one
    // list serializer.
    val lazySerializers = itemsResponseChildSerializers
    var data: List<ConsignmentItemDto>? = null
    var version: VendVersion? = null
    // Bit 0 marks data and bit 1 marks version.
    var seen1 = 0

    if (decodeSequentially()) {
      // The format supplies every element in order, so each is read once by index.
      data = decodeSerializableElement(descriptor, 0, lazySerializers[0].value as DeserializationStrategy<List<ConsignmentItemDto>>, data)
      version = decodeSerializableElement(descriptor, 1, VendVersionSerializer, version)
      // Both bits are set, because sequential decoding reads both indices.
      seen1 = 0b11
    } else {
      while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          0 -> {
            data = decodeSerializableElement(descriptor, 0, lazySerializers[0].value as DeserializationStrategy<List<ConsignmentItemDto>>, data)
            seen1 = seen1 or 0b1
          }
          1 -> {
            version = decodeSerializableElement(descriptor, 1, VendVersionSerializer, version)
            seen1 = seen1 or 0b10
          }
          CompositeDecoder.DECODE_DONE -> break
          else -> throw UnknownFieldException(index)
        }
      }
    }
    endStructure(descriptor)
    // A null in either field calls throwMissingFieldException with seen1 and mask 3, which has
    // both bits set because both fields are required. For input with data but no version, seen1 is
    // 0b01, so bit 1 is the field reported missing.
    ConsignmentItemsResponse(data ?: throwMissingFieldException(seen1, 3, descriptor), version ?: throwMissingFieldException(seen1, 3, descriptor))
  }

  override fun serialize(encoder: Encoder, `value`: ConsignmentItemsResponse) = encoder.encodeStructure(descriptor) {
    // Writes data and then version in index order, taking each element's serializer from
    // childSerializers().
    writeElements(descriptor, childSerializers(), value.data, value.version)
  }

  public companion object {
    @JvmField public val INSTANCE: ConsignmentItemsResponseSerializer = ConsignmentItemsResponseSerializer()
  }
}

/** The element serializers the plugin would keep for ConsignmentItemsResponse: the items' list. */
private val itemsResponseChildSerializers = arrayOf(lazy { kotlinx.serialization.builtins.ListSerializer(ConsignmentItemDtoSerializer.INSTANCE) })
