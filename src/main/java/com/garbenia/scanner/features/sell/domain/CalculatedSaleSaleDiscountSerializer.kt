/*
 * Reads and writes a CalculatedSale.SaleDiscount as six elements: a discount product id, an amount
 * and a tax as BigDecimal through BigDecimalSerializer, a tax id, a list of tax components, and an
 * optional warning. The tax components and the warning use serializers taken from positions 4 and
 * 5 of SaleDiscount's `$childSerializers`, so that array and this descriptor must keep the same
 * index order. deserialize collects the values and a six-bit presence mask and passes both to the
 * SaleDiscount constructor. serialize defers the element writes to `write$Self`.
 */
package com.garbenia.scanner.features.sell.domain

import com.garbenia.scanner.features.sell.domain.CalculatedSale.Tax
import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.DeserializationStrategy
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
import serializers.BigDecimalSerializer

@OptIn(InternalSerializationApi::class)
object CalculatedSaleSaleDiscountSerializer : GeneratedSerializer<CalculatedSale.SaleDiscount> {
  /**
   * The index order 0 to 5 set here is what childSerializers, the `$childSerializers` lookups and
   * every when branch in deserialize rely on.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.CalculatedSale.SaleDiscount",
          this, 6).apply {
        addElement("discount_product_id", false)
        addElement("amount", false)
        addElement("tax", false)
        addElement("tax_id", false)
        addElement("tax_components", false)
        addElement("warning", false)
      }

  @Suppress("UNCHECKED_CAST")
  override fun childSerializers(): Array<KSerializer<*>> {
    // Only entries 4 and 5 of this array are read. The other four positions get String or
    // BigDecimal serializers directly.
    val _childSerializers = CalculatedSale.SaleDiscount.`$childSerializers`
    val serializer = String.serializer()
    // Position 5 is cast to KSerializer<Any> so that nullable can be applied, which makes the
    // warning the only element here that may be null.
    return arrayOf(serializer,
        BigDecimalSerializer,
        BigDecimalSerializer,
        serializer,
        _childSerializers[4].value,
        (_childSerializers[5].value as KSerializer<Any>).nullable)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): CalculatedSale.SaleDiscount {
    val descriptor = descriptor
    val composite = decoder.beginStructure(descriptor)
    val _childSerializers = CalculatedSale.SaleDiscount.`$childSerializers`
    var discountProductId: String? = null
    var amount: BigDecimal? = null
    var tax: BigDecimal? = null
    var taxId: String? = null
    var taxComponents: ImmutableList<Tax.Component>? = null
    var warning: WarningType.SaleDiscount? = null
    // one bit per element that was read
    var seen = 0
    // Sequential mode delivers all six elements in order, so each one is read once with no
    // previous value, and the mask becomes 63, with bits 0x01 through 0x20 all set.
    if (composite.decodeSequentially()) {
      discountProductId = composite.decodeStringElement(descriptor, 0)
      amount = composite.decodeSerializableElement(descriptor, 1, BigDecimalSerializer, null)
      tax = composite.decodeSerializableElement(descriptor, 2, BigDecimalSerializer, null)
      taxId = composite.decodeStringElement(descriptor, 3)
      taxComponents = composite.decodeSerializableElement(descriptor, 4,
          _childSerializers[4].value as DeserializationStrategy<ImmutableList<Tax.Component>>, null)
      warning = composite.decodeNullableSerializableElement(descriptor, 5,
          _childSerializers[5].value as DeserializationStrategy<WarningType.SaleDiscount?>, null)
      seen = 63
    } else {
      var decoding = true
      while (decoding) {
        // In the general path each index sets its own bit. For example, input holding only amount
        // and tax gives seen = 2 or 4 = 6 and leaves the other four values null.
        when (val index = composite.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> decoding = false
          0 -> {
            discountProductId = composite.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }

          1 -> {
            // The current amount is passed as the previous value, so a repeated index is decoded
            // with what was read before it.
            amount = composite.decodeSerializableElement(descriptor, 1, BigDecimalSerializer, amount)
            seen = seen or 2
          }

          2 -> {
            tax = composite.decodeSerializableElement(descriptor, 2, BigDecimalSerializer, tax)
            seen = seen or 4
          }

          3 -> {
            taxId = composite.decodeStringElement(descriptor, 3)
            seen = seen or 8
          }

          // The cast only fixes the list's element type for the compiler; the `$childSerializers`
          // entry itself decides how the list is decoded.
          4 -> {
            taxComponents = composite.decodeSerializableElement(descriptor, 4,
                _childSerializers[4].value as DeserializationStrategy<ImmutableList<Tax.Component>>,
                taxComponents)
            seen = seen or 0x10
          }

          5 -> {
            warning = composite.decodeNullableSerializableElement(descriptor, 5,
                _childSerializers[5].value as DeserializationStrategy<WarningType.SaleDiscount?>,
                warning)
            seen = seen or 0x20
          }

          else -> throw UnknownFieldException(index)
        }
      }
    }
    composite.endStructure(descriptor)
    // The mask comes first and the six values follow in descriptor order; the trailing argument is
    // always null here.
    return CalculatedSale.SaleDiscount(seen, discountProductId, amount, tax, taxId, taxComponents,
        warning, null)
  }

  /**
   * Writing mirrors reading: begin the structure, let `write$Self` emit the six elements, then end
   * it.
   */
  override fun serialize(encoder: Encoder, value: CalculatedSale.SaleDiscount) {
    val descriptor = descriptor
    val composite = encoder.beginStructure(descriptor)
    CalculatedSale.SaleDiscount.`write$Self`(value, composite, descriptor)
    composite.endStructure(descriptor)
  }
}
