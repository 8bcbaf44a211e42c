/*
 * Converts ConsignmentsResponseDto, which pairs a data list of ConsignmentDto with a version, to
 * and from a kotlinx.serialization format. A lazily built list around
 * ConsignmentDtoSerializer.INSTANCE handles element 0, and VendVersionSerializer handles element
 * 1. Both elements are required: each decoded index sets a bit in seen1, and a field that is still
 * null after decoding raises a missing-field error.
 */
@file:OptIn(InternalSerializationApi::class)

package app.consignments.dto

import com.garbenia.scanner.core.shared.util.VendVersion
import com.garbenia.scanner.core.shared.util.VendVersionSerializer
import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentDto
import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentsResponseDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure

public class ConsignmentsResponseDtoSerializer : GeneratedSerializer<ConsignmentsResponseDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentsResponseDto", this, 2
  ).apply {
    addElement("data", false)
    addElement("version", false)
  }

  /**
   * Accessing value creates the ListSerializer the first time and reuses it after that. The cast
   * only fits it into the array's element type.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    consignmentsResponseChildSerializers[0].value as KSerializer<*>,
    VendVersionSerializer,
  )

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): ConsignmentsResponseDto = with(decoder.beginStructure(descriptor)) {
    // Both decoding branches read element 0 through this array, so they use the same list
    // serializer as childSerializers.
    val lazySerializers = consignmentsResponseChildSerializers
    var data: List<ConsignmentDto>? = null
    var version: VendVersion? = null
    // Bit 0 stands for data and bit 1 for version.
    var seen1 = 0

    if (decodeSequentially()) {
      // The format supplies every element in order, so each is read once by index.
      data = decodeSerializableElement(descriptor, 0, lazySerializers[0].value as DeserializationStrategy<List<ConsignmentDto>>, data)
      version = decodeSerializableElement(descriptor, 1, VendVersionSerializer, version)
      // 0b11 records that the sequential branch read both elements.
      seen1 = 0b11
    } else {
      while (true) {
        // Elements may arrive in either order. Any index other than 0, 1 or DECODE_DONE aborts
        // decoding with UnknownFieldException.
        when (val index = decodeElementIndex(descriptor)) {
          0 -> {
            data = decodeSerializableElement(descriptor, 0, lazySerializers[0].value as DeserializationStrategy<List<ConsignmentDto>>, data)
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
    // Mask 3 requires both fields. If the input carries version but no data, seen1 is 0b10, so the
    // check on data throws and bit 0 is the one reported.
    ConsignmentsResponseDto(data ?: throwMissingFieldException(seen1, 3, descriptor), version ?: throwMissingFieldException(seen1, 3, descriptor))
  }

  override fun serialize(encoder: Encoder, `value`: ConsignmentsResponseDto) = encoder.encodeStructure(descriptor) {
    // Writes data and then version, which is descriptor order, with each value paired by position
    // to childSerializers().
    writeElements(descriptor, childSerializers(), value.data, value.version)
  }

  public companion object {
    @JvmField public val INSTANCE: ConsignmentsResponseDtoSerializer = ConsignmentsResponseDtoSerializer()
  }
}

/** The element serializers the plugin would keep for ConsignmentsResponseDto: the consignments' list. */
private val consignmentsResponseChildSerializers = arrayOf(lazy { kotlinx.serialization.builtins.ListSerializer(ConsignmentDtoSerializer.INSTANCE) })
