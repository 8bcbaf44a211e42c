/*
 * Converts a sale line-item adjustment to and from any kotlinx.serialization format as a structure
 * of five required elements: three strings and two BigDecimal values handled by
 * BigDecimalSerializer. deserialize collects the elements into local variables and records each
 * one in a bit mask. It builds the Adjustment only once the mask shows all five were read.
 * serialize opens the structure and passes element writing to the type's writeSelf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garbenia.scanner.features.sell.domain

import java.math.BigDecimal

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

import serializers.BigDecimalSerializer

@OptIn(InternalSerializationApi::class)
object AdjustmentSerializer : GeneratedSerializer<CalculatedSale.CalculatedLineItem.Adjustment> {
  /**
   * The element count passed here must equal the number of addElement calls. The false flag marks
   * each element as required, which matches the full 0x1F mask checked in deserialize.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.garbenia.scanner.features.sell.domain.CalculatedSale.CalculatedLineItem.Adjustment",
      this, 5
  ).apply {
    addElement("id", false)
    addElement("label", false)
    addElement("description", false)
    addElement("value", false)
    addElement("amount", false)
  }

  /**
   * Entries follow the descriptor's element indices, so indices 3 and 4 both map to
   * BigDecimalSerializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer, StringSerializer, StringSerializer, BigDecimalSerializer, BigDecimalSerializer
  )

  override fun deserialize(decoder: Decoder): CalculatedSale.CalculatedLineItem.Adjustment {
    val dec = decoder.beginStructure(descriptor)
    var id: String? = null
    var label: String? = null
    var description: String? = null
    var value: BigDecimal? = null
    var amount: BigDecimal? = null
    // One bit per element that was read from the input.
    var seen = 0
    // When the format promises every element in index order, all five are read straight through
    // and the mask is set to 0x1F without the per-key loop.
    if (dec.decodeSequentially()) {
      id = dec.decodeStringElement(descriptor, 0)
      label = dec.decodeStringElement(descriptor, 1)
      description = dec.decodeStringElement(descriptor, 2)
      value = dec.decodeSerializableElement(descriptor, 3, BigDecimalSerializer, null)
      amount = dec.decodeSerializableElement(descriptor, 4, BigDecimalSerializer, null)
      seen = 0x1F
    } else {
      while (true) {
        when (val index = dec.decodeElementIndex(descriptor)) {
          -1 -> break
          0 -> {
            id = dec.decodeStringElement(descriptor, 0)
            seen = seen or 0x1
          }
          1 -> {
            label = dec.decodeStringElement(descriptor, 1)
            seen = seen or 0x2
          }
          2 -> {
            description = dec.decodeStringElement(descriptor, 2)
            seen = seen or 0x4
          }
          3 -> {
            value = dec.decodeSerializableElement(descriptor, 3, BigDecimalSerializer, value)
            seen = seen or 0x8
          }
          4 -> {
            amount = dec.decodeSerializableElement(descriptor, 4, BigDecimalSerializer, amount)
            seen = seen or 0x10
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    dec.endStructure(descriptor)
    // Example: input with no amount leaves seen at 0x0F. Against 0x1F the missing bit is 0x10, so
    // the exception names element 4, amount, and the non-null assertions below are never reached.
    if (seen != 0x1F) throwMissingFieldException(seen, 0x1F, descriptor)
    return CalculatedSale.CalculatedLineItem.Adjustment(id!!, label!!, description!!, value!!, amount!!)
  }

  override fun serialize(encoder: Encoder, value: CalculatedSale.CalculatedLineItem.Adjustment) {
    val enc = encoder.beginStructure(descriptor)
    CalculatedSale.CalculatedLineItem.Adjustment.writeSelf(value, enc, descriptor)
    enc.endStructure(descriptor)
  }
}
