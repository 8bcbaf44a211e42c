/*
 * Turns a CalculatedSale.Promotion into, and back out of, a three-element structure of id, name
 * and description, using kotlinx.serialization's Encoder and Decoder. The descriptor fixes the
 * element indices 0 to 2, and childSerializers lists one serializer per index in that same order.
 * deserialize reads values by those indices, then calls the Promotion constructor with the values
 * and a bit mask of the elements it found. Writing goes through the class's own `write$Self`.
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
object CalculatedSalePromotionSerializer : GeneratedSerializer<CalculatedSale.Promotion> {
  /**
   * Names and order here define indices 0, 1 and 2, which deserialize switches on; reordering them
   * changes which value lands in which field.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.CalculatedSale.Promotion",
          this, 3).apply {
        addElement("id", false)
        addElement("name", false)
        addElement("description", false)
      }

  override fun childSerializers(): Array<KSerializer<*>> {
    val serializer = String.serializer()
    // Only description, index 2, is wrapped in nullable; id and name are read with
    // decodeStringElement, which yields a non-null String.
    return arrayOf(serializer, serializer, serializer.nullable)
  }

  override fun deserialize(decoder: Decoder): CalculatedSale.Promotion {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    var id: String? = null
    var name: String? = null
    var description: String? = null
    // one bit per element that was read
    var seen = 0
    // In sequential mode all three elements arrive in index order, so they are read straight
    // through and the mask is set to 7, bits 1, 2 and 4.
    if (composite.decodeSequentially()) {
      id = composite.decodeStringElement(descriptor, 0)
      name = composite.decodeStringElement(descriptor, 1)
      description = composite.decodeNullableSerializableElement(descriptor, 2,
          String.serializer(), null)
      seen = 7
    } else {
      var decoding = true
      while (decoding) {
        // Otherwise elements may come in any order or be absent. Each read sets its own bit, so
        // input holding only id and description ends with seen = 1 or 4 = 5, and name stays null.
        when (val index = composite.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> decoding = false
          0 -> {
            id = composite.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }

          1 -> {
            name = composite.decodeStringElement(descriptor, 1)
            seen = seen or 2
          }

          2 -> {
            description = composite.decodeNullableSerializableElement(descriptor, 2,
                String.serializer(), description)
            seen = seen or 4
          }

          else -> throw UnknownFieldException(index)
        }
      }
    }
    composite.endStructure(descriptor)
    // seen goes first so that the constructor gets presence alongside the values, which are null
    // when absent; the trailing argument is always null here.
    return CalculatedSale.Promotion(seen, id, name, description, null)
  }

  /**
   * Opens the structure, lets `write$Self` emit the elements, then closes it; endStructure has to
   * follow the last write.
   */
  override fun serialize(encoder: Encoder, value: CalculatedSale.Promotion) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    CalculatedSale.Promotion.`write$Self`(value, composite, descriptor)
    composite.endStructure(descriptor)
  }
}
