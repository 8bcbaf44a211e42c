/*
 * Reads and writes CalculationRequest.Condition.PromoCode as a structure with one required string
 * element, value. Its descriptor uses the short serial name "promo_code" rather than a qualified
 * class name. Deserialization records whether value was seen and throws a missing-field error when
 * it was not, so a returned PromoCode always wraps a decoded string.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garbenia.scanner.features.sell.remote

import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object PromoCodeSerializer : GeneratedSerializer<CalculationRequest.Condition.PromoCode> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("promo_code", this, 1).apply { addElement("value", false) }

  override fun serialize(
    encoder: Encoder,
    value: CalculationRequest.Condition.PromoCode
  ) = encoder.encodeStructure(descriptor) { encodeStringElement(descriptor, 0, value.value) }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

  override fun deserialize(decoder: Decoder): CalculationRequest.Condition.PromoCode =
    decoder.decodeStructure(descriptor) {
      // Bit mask of the elements that were read; every element is required
      var seen = 0
      // Null until decoded; the !! at construction cannot fail, because the mask check throws
      // first whenever no value was read.
      var value: String? = null

      if (decodeSequentially()) {
        value = decodeStringElement(descriptor, 0)
        seen = 1
      } else {
        loop@ while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              value = decodeStringElement(descriptor, index)
              // Assigning 1 instead of or-ing gives the same mask with a single element, and a
              // repeated value key overwrites the earlier string.
              seen = 1
            }
            DECODE_DONE -> break@loop
            else -> throw UnknownFieldException(index)
          }
        }
      }

      // With no value key the loop ends at DECODE_DONE with seen still 0, so decoding stops here.
      if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
      CalculationRequest.Condition.PromoCode(value!!)
    }
}
