/*
 * Maps a ServiceFields to three optional elements, agenda, action and item, and back. agenda is
 * nested through ServiceAgendaDataSerializer and item through ServiceItemDataSerializer, so
 * decoding a ServiceFields descends into those objects' deserialize methods before returning here.
 * Every element is nullable, and the constructor receives the values along with a three-bit mask
 * of which elements were read.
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
object ServiceFieldsSerializer : GeneratedSerializer<ServiceFields> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.ServiceFields", this,
          3).apply {
        addElement("agenda", false)
        addElement("action", false)
        addElement("item", false)
      }

  /**
   * All three serializers are wrapped in nullable, matching the decodeNullableSerializableElement
   * calls below, so null is an accepted value for every element.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ServiceAgendaDataSerializer.nullable,
      String.serializer().nullable,
      ServiceItemDataSerializer.nullable)

  override fun deserialize(decoder: Decoder): ServiceFields {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var agenda: ServiceAgendaData? = null
    var action: String? = null
    var item: ServiceItemData? = null
    // one bit per element that was read
    var seen = 0
    // Sequential input supplies all three elements in order and gives seen = 7, even when some of
    // them decode as null.
    if (composite.decodeSequentially()) {
      agenda = composite.decodeNullableSerializableElement(descriptor, 0,
          ServiceAgendaDataSerializer, null)
      action = composite.decodeNullableSerializableElement(descriptor, 1,
          String.serializer(), null)
      item = composite.decodeNullableSerializableElement(descriptor, 2,
          ServiceItemDataSerializer, null)
      seen = 7
    } else {
      var decoding = true
      while (decoding) {
        // A null value and a missing element both leave the variable null; only the mask tells
        // them apart. For example, input with only action, set to null, gives action = null and
        // seen = 2.
        when (val index = composite.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> decoding = false
          0 -> {
            // The previous agenda is passed in, so a repeated index is decoded with the earlier
            // value available to the nested serializer.
            agenda = composite.decodeNullableSerializableElement(descriptor, 0,
                ServiceAgendaDataSerializer, agenda)
            seen = seen or 1
          }

          1 -> {
            action = composite.decodeNullableSerializableElement(descriptor, 1,
                String.serializer(), action)
            seen = seen or 2
          }

          2 -> {
            item = composite.decodeNullableSerializableElement(descriptor, 2,
                ServiceItemDataSerializer, item)
            seen = seen or 4
          }

          else -> throw UnknownFieldException(index)
        }
      }
    }
    composite.endStructure(descriptor)
    return ServiceFields(seen, agenda, action, item, null)
  }

  /**
   * Encoding opens one structure, lets `write$Self` emit agenda, action and item, then closes it.
   */
  override fun serialize(encoder: Encoder, value: ServiceFields) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    ServiceFields.`write$Self`(value, composite, descriptor)
    composite.endStructure(descriptor)
  }
}
