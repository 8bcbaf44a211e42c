/*
 * Converts a ServiceAgendaData to and from two elements: a date handled through InstantSerializer
 * and a scheduled minute count held as an Int. deserialize fills both values plus a presence mask
 * for the ServiceAgendaData constructor. serialize wraps `write$Self` between beginStructure and
 * endStructure. ServiceFieldsSerializer uses this object for its agenda element.
 */
package com.garbenia.scanner.features.sell.domain

import java.time.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import app.serial.InstantSerializer

@OptIn(InternalSerializationApi::class)
object ServiceAgendaDataSerializer : GeneratedSerializer<ServiceAgendaData> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.ServiceAgendaData",
          this, 2).apply {
        addElement("date", false)
        addElement("minutesScheduled", false)
      }

  /**
   * The order matches the descriptor: index 0 is the Instant and index 1 is the Int.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(InstantSerializer, Int.serializer())

  override fun deserialize(decoder: Decoder): ServiceAgendaData {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var date: Instant? = null
    // An Int cannot be null, so an absent minutesScheduled leaves 0 here, and only bit 2 of seen
    // tells it apart from a real 0.
    var minutesScheduled = 0
    // one bit per element that was read
    var seen = 0
    if (composite.decodeSequentially()) {
      date = composite.decodeSerializableElement(descriptor, 0, InstantSerializer, null)
      minutesScheduled = composite.decodeIntElement(descriptor, 1)
      // Both elements read in order gives 1 or 2 = 3.
      seen = 3
    } else {
      var decoding = true
      while (decoding) {
        // This path handles input that is out of order or partial. Input with only a date ends
        // with seen = 1, the date set and minutesScheduled still 0.
        when (val index = composite.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> decoding = false
          0 -> {
            date = composite.decodeSerializableElement(descriptor, 0, InstantSerializer, date)
            seen = seen or 1
          }

          1 -> {
            minutesScheduled = composite.decodeIntElement(descriptor, 1)
            seen = seen or 2
          }

          else -> throw UnknownFieldException(index)
        }
      }
    }
    composite.endStructure(descriptor)
    return ServiceAgendaData(seen, date, minutesScheduled, null)
  }

  /**
   * The elements are emitted by `write$Self` inside a single begin/end pair, matching the
   * structure deserialize reads.
   */
  override fun serialize(encoder: Encoder, value: ServiceAgendaData) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    ServiceAgendaData.`write$Self`(value, composite, descriptor)
    composite.endStructure(descriptor)
  }
}
