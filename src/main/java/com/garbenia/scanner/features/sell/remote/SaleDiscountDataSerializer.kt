/*
 * Maps CalculationRequest.Condition.SaleDiscountData to a structure of two required elements. The
 * first, type, uses the serializer looked up for its Type class, and the second, value, is a
 * BigDecimal handled by DecimalSerializer. The same two serializers appear in index order in
 * serialize, childSerializers and both decoding paths, so changing one element's serializer means
 * changing it in all four places. Decoding fills nullable locals, records each read in a bit mask,
 * and throws unless both bits are set.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garbenia.scanner.features.sell.remote

import java.math.BigDecimal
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
import kotlinx.serialization.serializer
import app.serial.DecimalSerializer

object SaleDiscountDataSerializer :
  GeneratedSerializer<CalculationRequest.Condition.SaleDiscountData> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
        "com.garbenia.scanner.features.sell.remote.CalculationRequest.Condition.SaleDiscountData",
        this,
        2
      )
      .apply {
        addElement("type", false)
        addElement("value", false)
      }

  override fun serialize(
    encoder: Encoder,
    value: CalculationRequest.Condition.SaleDiscountData
  ) = encoder.encodeStructure(descriptor) {
    // serializer<Type>() resolves the serializer from the reified type argument at each call.
    encodeSerializableElement(descriptor, 0, serializer<CalculationRequest.Condition.SaleDiscountData.Type>(), value.type)
    encodeSerializableElement(descriptor, 1, DecimalSerializer, value.value)
  }

  /**
   * Must return one serializer per descriptor element, in index order: the Type serializer at 0
   * and DecimalSerializer at 1.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      serializer<CalculationRequest.Condition.SaleDiscountData.Type>(),
      DecimalSerializer
    )

  override fun deserialize(decoder: Decoder): CalculationRequest.Condition.SaleDiscountData =
    decoder.decodeStructure(descriptor) {
      // Bit mask of the elements that were read; every element is required
      var seen = 0
      var type: CalculationRequest.Condition.SaleDiscountData.Type? = null
      var value: BigDecimal? = null

      if (decodeSequentially()) {
        type =
          decodeSerializableElement(descriptor, 0, serializer<CalculationRequest.Condition.SaleDiscountData.Type>())
        value = decodeSerializableElement(descriptor, 1, DecimalSerializer)
        seen = 3
      } else {
        loop@ while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              // The earlier type is passed as the previous value, so a repeated key is decoded
              // with the prior result available to the element serializer.
              type = decodeSerializableElement(descriptor, index, serializer<CalculationRequest.Condition.SaleDiscountData.Type>(), type)
              seen = seen or 1
            }
            1 -> {
              value = decodeSerializableElement(descriptor, index, DecimalSerializer, value)
              seen = seen or 2
            }
            DECODE_DONE -> break@loop
            else -> throw UnknownFieldException(index)
          }
        }
      }

      // For example, a payload with only type sets seen to 1, and 1 and 3 gives 1, so the
      // missing-field error is thrown before the !! on value is reached.
      if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
      CalculationRequest.Condition.SaleDiscountData(type!!, value!!)
    }
}
