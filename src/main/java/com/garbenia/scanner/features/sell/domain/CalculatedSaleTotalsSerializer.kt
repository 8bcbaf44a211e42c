/*
 * Converts CalculatedSale.Totals to and from a three-element structure of tax, amount and
 * totalIncludingTax, each read and written through DecimalSerializer. The descriptor fixes the
 * element names and indices 0 to 2, and childSerializers lists a serializer for each index in that
 * same order. deserialize reads elements either in that fixed order or in whatever index order the
 * format reports, and records each index it sees in a bitmask. The values and the mask then go to
 * the Totals constructor. Encoding hands the field writing to Totals.writeSelf inside a
 * beginStructure/endStructure pair.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garbenia.scanner.features.sell.domain

import app.serial.DecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor

object CalculatedSaleTotalsSerializer : GeneratedSerializer<CalculatedSale.Totals> {

  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.CalculatedSale.Totals", this, 3).also { pluginGeneratedSerialDescriptor ->
      pluginGeneratedSerialDescriptor.addElement("tax", false)
      pluginGeneratedSerialDescriptor.addElement("amount", false)
      // Only this element passes true as the optional flag, while tax and amount pass false.
      pluginGeneratedSerialDescriptor.addElement("totalIncludingTax", true)
    }

  /**
   * Entries must stay in descriptor index order (0 tax, 1 amount, 2 totalIncludingTax), because
   * decoders and encoders look serializers up by element index.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      DecimalSerializer,
      DecimalSerializer,
      DecimalSerializer,
    )

  override fun deserialize(decoder: Decoder): CalculatedSale.Totals {
    val descriptor = descriptor
    var `_tax`: BigDecimal? = null
    var `_amount`: BigDecimal? = null
    var `_totalIncludingTax`: BigDecimal? = null
    // Bitmask of the element indices that have been decoded
    var seen = 0
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    // When the format promises every element in declaration order, all three are read back to back
    // and the mask is set straight to 7 (bits 0, 1 and 2) without checking indices.
    if (compositeDecoder.decodeSequentially()) {
      `_tax` = compositeDecoder.decodeSerializableElement(descriptor, 0, DecimalSerializer, `_tax`)
      `_amount` = compositeDecoder.decodeSerializableElement(descriptor, 1, DecimalSerializer, `_amount`)
      `_totalIncludingTax` = compositeDecoder.decodeSerializableElement(descriptor, 2, DecimalSerializer, `_totalIncludingTax`)
      seen = 7
    } else {
      // Otherwise indices arrive in any order until DECODE_DONE, and each one sets bit 1 shl
      // index. Input holding only tax and totalIncludingTax ends with seen = 1 or 4 = 5 and a null
      // amount. A repeated key overwrites the value and leaves the mask unchanged.
      while (true) {
        when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> {
            `_tax` = compositeDecoder.decodeSerializableElement(descriptor, 0, DecimalSerializer, `_tax`)
            seen = seen or 1
          }
          1 -> {
            `_amount` = compositeDecoder.decodeSerializableElement(descriptor, 1, DecimalSerializer, `_amount`)
            seen = seen or 2
          }
          2 -> {
            `_totalIncludingTax` = compositeDecoder.decodeSerializableElement(descriptor, 2, DecimalSerializer, `_totalIncludingTax`)
            seen = seen or 4
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    compositeDecoder.endStructure(descriptor)
    // The mask is passed as the first argument, ahead of the three possibly null values, and the
    // trailing argument is null.
    return CalculatedSale.Totals(seen, `_tax`, `_amount`, `_totalIncludingTax`, null)
  }

  override fun serialize(encoder: Encoder, value: CalculatedSale.Totals) {
    val descriptor = descriptor
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    // Totals.writeSelf must run between beginStructure and endStructure on the same encoder and
    // descriptor.
    CalculatedSale.Totals.writeSelf(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }
}
