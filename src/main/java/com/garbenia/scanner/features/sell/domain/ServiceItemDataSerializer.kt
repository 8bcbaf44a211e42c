/*
 * Serializes a ServiceItemData as two optional elements, itemDetail through
 * ServiceItemDataDetailsSerializer and location as a String, and decodes it back.
 * ServiceFieldsSerializer uses this serializer for its item element. deserialize records which
 * elements were read in a two-bit mask, which goes to the ServiceItemData constructor along with
 * the values. serialize emits the elements through `write$Self` inside one structure.
 */
package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ServiceItemDataSerializer : GeneratedSerializer<ServiceItemData> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.ServiceItemData",
          this, 2).apply {
        // itemDetail is index 0 and location is index 1; childSerializers and the when branches
        // depend on this order.
        addElement("itemDetail", false)
        addElement("location", false)
      }

  /**
   * Both entries are nullable, matching the decodeNullableSerializableElement calls, so either
   * element may hold null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ServiceItemDataDetailsSerializer.nullable,
      String.serializer().nullable)

  override fun deserialize(decoder: Decoder): ServiceItemData {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var itemDetail: ServiceItemData.DetailsData? = null
    var location: String? = null
    // one bit per element that was read
    var seen = 0
    if (composite.decodeSequentially()) {
      itemDetail = composite.decodeNullableSerializableElement(descriptor, 0,
          ServiceItemDataDetailsSerializer, null)
      location = composite.decodeNullableSerializableElement(descriptor, 1,
          String.serializer(), null)
      // Both elements present in order gives 1 or 2 = 3.
      seen = 3
    } else {
      var decoding = true
      while (decoding) {
        // Partial input, for example only location, gives seen = 2 and leaves itemDetail null;
        // apart from the missing bit, that looks the same as an explicit null.
        when (val index = composite.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> decoding = false
          0 -> {
            // The previous itemDetail is passed in, so a repeated index is decoded with what came
            // before it.
            itemDetail = composite.decodeNullableSerializableElement(descriptor, 0,
                ServiceItemDataDetailsSerializer, itemDetail)
            seen = seen or 1
          }

          1 -> {
            location = composite.decodeNullableSerializableElement(descriptor, 1,
                String.serializer(), location)
            seen = seen or 2
          }

          else -> throw UnknownFieldException(index)
        }
      }
    }
    // endStructure runs after the last element in both paths, before the object is built.
    composite.endStructure(descriptor)
    return ServiceItemData(seen, itemDetail, location, null)
  }

  override fun serialize(encoder: Encoder, value: ServiceItemData) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    ServiceItemData.`write$Self`(value, composite, descriptor)
    composite.endStructure(descriptor)
  }
}
