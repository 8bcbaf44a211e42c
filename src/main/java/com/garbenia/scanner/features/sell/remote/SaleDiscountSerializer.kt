/*
 * Reads and writes CalculationRequest.Condition.SaleDiscount, a wrapper whose single required
 * element, value, is a nested SaleDiscountData structure. Both directions hand that element to
 * SaleDiscountDataSerializer, so the nested object's own required-field checks run inside this
 * one. The descriptor is named "sale_discount", and deserialization fails with a missing-field
 * error if value never appears.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garbenia.scanner.features.sell.remote

import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object SaleDiscountSerializer :
  GeneratedSerializer<CalculationRequest.Condition.SaleDiscount> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("sale_discount", this, 1).apply {
      addElement("value", false)
    }

  override fun serialize(
    encoder: Encoder,
    value: CalculationRequest.Condition.SaleDiscount
  ) = encoder.encodeStructure(descriptor) {
    encodeSerializableElement(descriptor, 0, SaleDiscountDataSerializer, value.value)
  }

  /**
   * Supplies one entry for the single element at index 0, matching the serializer used by
   * serialize and deserialize.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(SaleDiscountDataSerializer)

  override fun deserialize(decoder: Decoder): CalculationRequest.Condition.SaleDiscount =
    decoder.decodeStructure(descriptor) {
      // Bit mask of the elements that were read; every element is required
      var seen = 0
      var value: CalculationRequest.Condition.SaleDiscountData? = null

      // The sequential path reads index 0 without asking the decoder for indices, so it depends on
      // the format guaranteeing that the element is present.
      if (decodeSequentially()) {
        value = decodeSerializableElement(descriptor, 0, SaleDiscountDataSerializer)
        seen = 1
      } else {
        loop@ while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              value = decodeSerializableElement(descriptor, index, SaleDiscountDataSerializer, value)
              seen = 1
            }
            DECODE_DONE -> break@loop
            else -> throw UnknownFieldException(index)
          }
        }
      }

      // With no value key, seen stays 0 and decoding stops here, before the !! below.
      if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
      CalculationRequest.Condition.SaleDiscount(value!!)
    }
}
