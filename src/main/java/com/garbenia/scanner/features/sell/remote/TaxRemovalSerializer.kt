/*
 * Reads and writes CalculationRequest.Condition.TaxRemoval, whose single required element, value,
 * is a list of TaxRemovalData entries. The list is handled by a ListSerializer wrapping
 * TaxRemovalDataSerializer, so each entry goes through that serializer's own required-field
 * checks. The descriptor carries the serial name "tax_removal". Decoding throws a missing-field
 * error when value is absent and otherwise returns the decoded list, which may be empty.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garbenia.scanner.features.sell.remote

import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object TaxRemovalSerializer :
  GeneratedSerializer<CalculationRequest.Condition.TaxRemoval> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("tax_removal", this, 1).apply {
      addElement("value", false)
    }

  override fun serialize(
    encoder: Encoder,
    value: CalculationRequest.Condition.TaxRemoval
  ) = encoder.encodeStructure(descriptor) {
    encodeSerializableElement(
      descriptor,
      0,
      ListSerializer(TaxRemovalDataSerializer),
      value.value
    )
  }

  /**
   * Declares the list serializer for index 0, which must stay the same serializer that serialize
   * and deserialize use.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(ListSerializer(TaxRemovalDataSerializer))

  override fun deserialize(decoder: Decoder): CalculationRequest.Condition.TaxRemoval =
    decoder.decodeStructure(descriptor) {
      // Bit mask of the elements that were read; every element is required
      var seen = 0
      var value: List<CalculationRequest.Condition.TaxRemovalData>? = null

      if (decodeSequentially()) {
        value = decodeSerializableElement(descriptor, 0, ListSerializer(TaxRemovalDataSerializer))
        seen = 1
      } else {
        loop@ while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              // A repeated value key passes the list decoded so far as the previous value, and
              // setting seen to 1 is the same as or-ing its only bit.
              value = decodeSerializableElement(descriptor, index, ListSerializer(TaxRemovalDataSerializer), value)
              seen = 1
            }
            DECODE_DONE -> break@loop
            else -> throw UnknownFieldException(index)
          }
        }
      }

      if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
      CalculationRequest.Condition.TaxRemoval(value!!)
    }
}
