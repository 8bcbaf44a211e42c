/*
 * Converts SubmittableSale.Card to and from a structure of four string elements: entry_method,
 * brand, type and last_four. Each descriptor index maps to one string serializer, one nullable
 * local and one mask bit during decoding. Once the input ends, deserialize hands the mask and the
 * four values to the Card constructor. serialize wraps Card.writeSelf in a
 * beginStructure/endStructure pair.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor

object SubmittableSaleCardSerializer : GeneratedSerializer<SubmittableSale.Card> {

  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.SubmittableSale.Card", this, 4).also { pluginGeneratedSerialDescriptor ->
      pluginGeneratedSerialDescriptor.addElement("entry_method", false)
      pluginGeneratedSerialDescriptor.addElement("brand", false)
      pluginGeneratedSerialDescriptor.addElement("type", false)
      pluginGeneratedSerialDescriptor.addElement("last_four", false)
    }

  /**
   * Four string serializers, one for each descriptor index.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      String.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer(),
    )

  override fun deserialize(decoder: Decoder): SubmittableSale.Card {
    val descriptor = descriptor
    var `_entryMethod`: String? = null
    var `_brand`: String? = null
    var `_type`: String? = null
    var `_lastFour`: String? = null
    // Bitmask of the element indices that have been decoded
    var seen = 0
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    // All four strings are read in declaration order, and 15 is bits 0 to 3 set.
    if (compositeDecoder.decodeSequentially()) {
      `_entryMethod` = compositeDecoder.decodeStringElement(descriptor, 0)
      `_brand` = compositeDecoder.decodeStringElement(descriptor, 1)
      `_type` = compositeDecoder.decodeStringElement(descriptor, 2)
      `_lastFour` = compositeDecoder.decodeStringElement(descriptor, 3)
      seen = 15
    } else {
      // Keyed input is read index by index until DECODE_DONE. An object with only brand and
      // last_four yields seen = 2 or 8 = 10, leaving entryMethod and type null. An unexpected
      // index throws UnknownFieldException.
      while (true) {
        when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> {
            `_entryMethod` = compositeDecoder.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            `_brand` = compositeDecoder.decodeStringElement(descriptor, 1)
            seen = seen or 2
          }
          2 -> {
            `_type` = compositeDecoder.decodeStringElement(descriptor, 2)
            seen = seen or 4
          }
          3 -> {
            `_lastFour` = compositeDecoder.decodeStringElement(descriptor, 3)
            seen = seen or 8
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    compositeDecoder.endStructure(descriptor)
    // The mask comes first, then the four strings in index order, then a trailing null.
    return SubmittableSale.Card(seen, `_entryMethod`, `_brand`, `_type`, `_lastFour`, null)
  }

  override fun serialize(encoder: Encoder, value: SubmittableSale.Card) {
    val descriptor = descriptor
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    // Card.writeSelf writes the fields and must sit between beginStructure and endStructure.
    SubmittableSale.Card.writeSelf(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }
}
