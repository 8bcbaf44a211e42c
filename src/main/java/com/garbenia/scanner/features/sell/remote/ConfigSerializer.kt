/*
 * Converts CalculationRequest.Config to and from a structure of two required booleans, resolve_tax
 * at index 0 and advanced_promotion at index 1. The descriptor fixes those names and indices, and
 * serialize, childSerializers and deserialize all follow the same order. Decoding records each
 * field it reads in a bit mask and refuses to build a Config unless both were read.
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

object ConfigSerializer : GeneratedSerializer<CalculationRequest.Config> {
  /**
   * The element count of 2 must equal the number of addElement calls, and the false argument marks
   * each element as not optional.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
        "com.garbenia.scanner.features.sell.remote.CalculationRequest.Config",
        this,
        2
      )
      .apply {
        addElement("resolve_tax", false)
        addElement("advanced_promotion", false)
      }

  override fun serialize(encoder: Encoder, value: CalculationRequest.Config) =
    encoder.encodeStructure(descriptor) {
      encodeBooleanElement(descriptor, 0, value.resolveTax)
      encodeBooleanElement(descriptor, 1, value.advancedPromotion)
    }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(Boolean.serializer(), Boolean.serializer())

  override fun deserialize(decoder: Decoder): CalculationRequest.Config =
    decoder.decodeStructure(descriptor) {
      // Bit mask of the elements that were read; every element is required
      var seen = 0
      // These false defaults never reach the result, because the mask check below throws before
      // construction if either field was absent.
      var resolveTax = false
      var advancedPromotion = false

      // When the format decodes sequentially, elements arrive in index order with none missing, so
      // both are read directly and the mask is set to 3 (bits 0 and 1).
      if (decodeSequentially()) {
        resolveTax = decodeBooleanElement(descriptor, 0)
        advancedPromotion = decodeBooleanElement(descriptor, 1)
        seen = 3
      } else {
        loop@ while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              resolveTax = decodeBooleanElement(descriptor, index)
              seen = seen or 1
            }
            1 -> {
              advancedPromotion = decodeBooleanElement(descriptor, index)
              seen = seen or 2
            }
            DECODE_DONE -> break@loop
            else -> throw UnknownFieldException(index)
          }
        }
      }

      // For example, input holding only resolve_tax leaves seen at 1, and 1 and 3 gives 1, not 3,
      // so the missing-field error is raised for advanced_promotion.
      if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
      CalculationRequest.Config(resolveTax, advancedPromotion)
    }
}
