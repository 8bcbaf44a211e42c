/*
 * Converts CalculatedSale.TaxComponent to and from a two-element structure: a rate_id string at
 * index 0 and a decimal total at index 1. The total is read and written through DecimalSerializer.
 * Decoding gathers both values into nullable locals and marks each index read in a bitmask before
 * calling the TaxComponent constructor. Encoding wraps TaxComponent.writeSelf in a
 * beginStructure/endStructure pair.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garbenia.scanner.features.sell.domain

import app.serial.DecimalSerializer
import java.math.BigDecimal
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

object TaxComponentSerializer : GeneratedSerializer<CalculatedSale.TaxComponent> {

  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.CalculatedSale.TaxComponent", this, 2).also { pluginGeneratedSerialDescriptor ->
      pluginGeneratedSerialDescriptor.addElement("rate_id", false)
      // The snake_case key rate_id maps to the local `_rateId`, and this order fixes rate_id at
      // index 0 and total at index 1.
      pluginGeneratedSerialDescriptor.addElement("total", false)
    }

  /**
   * Order must match the descriptor: a string serializer for rate_id, then DecimalSerializer for
   * total.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      String.serializer(),
      DecimalSerializer,
    )

  override fun deserialize(decoder: Decoder): CalculatedSale.TaxComponent {
    val descriptor = descriptor
    var `_rateId`: String? = null
    var `_total`: BigDecimal? = null
    // Bitmask of the element indices that have been decoded
    var seen = 0
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    // With sequential decoding both elements come in order, so seen is set to 3.
    if (compositeDecoder.decodeSequentially()) {
      `_rateId` = compositeDecoder.decodeStringElement(descriptor, 0)
      `_total` = compositeDecoder.decodeSerializableElement(descriptor, 1, DecimalSerializer, `_total`)
      seen = 3
    } else {
      // Keyed input may omit an element. Input with only total ends with seen = 2 and a null
      // rateId, and an unknown index throws UnknownFieldException.
      while (true) {
        when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> {
            `_rateId` = compositeDecoder.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            `_total` = compositeDecoder.decodeSerializableElement(descriptor, 1, DecimalSerializer, `_total`)
            seen = seen or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    compositeDecoder.endStructure(descriptor)
    // The mask precedes the two values, and a trailing null follows them.
    return CalculatedSale.TaxComponent(seen, `_rateId`, `_total`, null)
  }

  override fun serialize(encoder: Encoder, value: CalculatedSale.TaxComponent) {
    val descriptor = descriptor
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    // TaxComponent.writeSelf writes rate_id and total between beginStructure and endStructure.
    CalculatedSale.TaxComponent.writeSelf(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }
}
