/*
 * Converts a calculated sale line item to and from kotlinx.serialization formats as a nine-element
 * structure. It holds an id, the product, the quantity and money totals, tax components, a
 * nullable warning and a list of adjustments. deserialize reads elements in whichever order the
 * format supplies them, tracks each in a bit mask and requires the first eight. The ninth,
 * totalAdjustments, may be absent; the constructor is then called without it, so the type's own
 * default applies. serialize brackets writeSelf between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garbenia.scanner.features.sell.domain

import java.math.BigDecimal

import com.garbenia.scanner.features.sell.domain.CalculatedSale.CalculatedLineItem.Adjustment
import com.garbenia.scanner.features.sell.domain.CalculatedSale.CalculatedLineItem.Product

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

import kotlinx.collections.immutable.ImmutableList

import serializers.BigDecimalSerializer

@OptIn(InternalSerializationApi::class)
object CalculatedLineItemSerializer : GeneratedSerializer<CalculatedSale.CalculatedLineItem> {
  /**
   * Nine elements are declared. Only totalAdjustments is flagged optional, which is why its bit is
   * left out of the required mask in deserialize.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.garbenia.scanner.features.sell.domain.CalculatedSale.CalculatedLineItem",
      generatedSerializer = this, 9
  ).apply {
    addElement("id", false)
    addElement("product", false)
    addElement("quantity", false)
    addElement("total_price", false)
    addElement("total_tax", false)
    addElement("total_discount", false)
    addElement("tax_components", false)
    addElement("warning", false)
    addElement("totalAdjustments", true)
  }

  /**
   * Entries are in descriptor index order. Element 1 uses ProductSerializer, and the warning
   * serializer is wrapped in nullable so element 7 can carry an explicit null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer,
      ProductSerializer,
      BigDecimalSerializer,
      BigDecimalSerializer,
      BigDecimalSerializer,
      BigDecimalSerializer,
      serializer<ImmutableList<TaxComponent>>(),
      WarningType.LineItem.serializer().nullable,
      serializer<ImmutableList<Adjustment>>()
  )

  override fun deserialize(decoder: Decoder): CalculatedSale.CalculatedLineItem {
    val dec = decoder.beginStructure(descriptor)
    var id: String? = null
    var product: Product? = null
    var quantity: BigDecimal? = null
    var totalPrice: BigDecimal? = null
    var totalTax: BigDecimal? = null
    var totalDiscount: BigDecimal? = null
    var taxComponents: ImmutableList<TaxComponent>? = null
    var warning: WarningType.LineItem? = null
    var totalAdjustments: ImmutableList<Adjustment>? = null
    // One bit per element that was read from the input.
    var seen = 0
    // In the sequential path every element is read in order, including the optional
    // totalAdjustments. The mask becomes 0x1FF, and the constructor default is never used.
    if (dec.decodeSequentially()) {
      id = dec.decodeStringElement(descriptor, 0)
      product = dec.decodeSerializableElement(descriptor, 1, ProductSerializer, null)
      quantity = dec.decodeSerializableElement(descriptor, 2, BigDecimalSerializer, null)
      totalPrice = dec.decodeSerializableElement(descriptor, 3, BigDecimalSerializer, null)
      totalTax = dec.decodeSerializableElement(descriptor, 4, BigDecimalSerializer, null)
      totalDiscount = dec.decodeSerializableElement(descriptor, 5, BigDecimalSerializer, null)
      taxComponents = dec.decodeSerializableElement(descriptor, 6, serializer<ImmutableList<TaxComponent>>(), null)
      warning = dec.decodeNullableSerializableElement(descriptor, 7, WarningType.LineItem.serializer(), null)
      totalAdjustments = dec.decodeSerializableElement(descriptor, 8, serializer<ImmutableList<Adjustment>>(), null)
      seen = 0x1FF
    } else {
      while (true) {
        when (val index = dec.decodeElementIndex(descriptor)) {
          -1 -> break
          0 -> {
            id = dec.decodeStringElement(descriptor, 0)
            seen = seen or 0x1
          }
          1 -> {
            // Passing the value read so far hands the format the earlier result for a repeated
            // element instead of null.
            product = dec.decodeSerializableElement(descriptor, 1, ProductSerializer, product)
            seen = seen or 0x2
          }
          2 -> {
            quantity = dec.decodeSerializableElement(descriptor, 2, BigDecimalSerializer, quantity)
            seen = seen or 0x4
          }
          3 -> {
            totalPrice = dec.decodeSerializableElement(descriptor, 3, BigDecimalSerializer, totalPrice)
            seen = seen or 0x8
          }
          4 -> {
            totalTax = dec.decodeSerializableElement(descriptor, 4, BigDecimalSerializer, totalTax)
            seen = seen or 0x10
          }
          5 -> {
            totalDiscount = dec.decodeSerializableElement(descriptor, 5, BigDecimalSerializer, totalDiscount)
            seen = seen or 0x20
          }
          6 -> {
            taxComponents = dec.decodeSerializableElement(descriptor, 6, serializer<ImmutableList<TaxComponent>>(), taxComponents)
            seen = seen or 0x40
          }
          7 -> {
            // warning is nullable but not optional. It must appear in the input, even as null, for
            // bit 0x80 to be set.
            warning = dec.decodeNullableSerializableElement(descriptor, 7, WarningType.LineItem.serializer(), warning)
            seen = seen or 0x80
          }
          8 -> {
            totalAdjustments = dec.decodeSerializableElement(descriptor, 8, serializer<ImmutableList<Adjustment>>(), totalAdjustments)
            seen = seen or 0x100
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // Example for the check below: input lacking total_tax but carrying totalAdjustments leaves
    // seen at 0x1EF. Masked with 0xFF that is 0xEF, so element 4 is reported missing.
    dec.endStructure(descriptor)
    // Only the first eight elements are required; totalAdjustments is optional.
    if ((seen and 0xFF) != 0xFF) throwMissingFieldException(seen, 0xFF, descriptor)
    // A null list here means the element was never read, because its serializer is not nullable.
    // This call leaves the parameter out so the constructor default fills it.
    if (totalAdjustments == null) {
      return CalculatedSale.CalculatedLineItem(
          id = id!!,
          product = product!!,
          quantity = quantity!!,
          totalPrice = totalPrice!!,
          totalTax = totalTax!!,
          totalDiscount = totalDiscount!!,
          taxComponents = taxComponents!!,
          warning = warning,
      )
    }
    // Reached only when totalAdjustments was decoded, so the parsed list replaces the default.
    return CalculatedSale.CalculatedLineItem(
        id = id!!,
        product = product!!,
        quantity = quantity!!,
        totalPrice = totalPrice!!,
        totalTax = totalTax!!,
        totalDiscount = totalDiscount!!,
        taxComponents = taxComponents!!,
        warning = warning,
        totalAdjustments = totalAdjustments,
    )
  }

  override fun serialize(encoder: Encoder, value: CalculatedSale.CalculatedLineItem) {
    val enc = encoder.beginStructure(descriptor)
    CalculatedSale.CalculatedLineItem.writeSelf(value, enc, descriptor)
    enc.endStructure(descriptor)
  }
}
