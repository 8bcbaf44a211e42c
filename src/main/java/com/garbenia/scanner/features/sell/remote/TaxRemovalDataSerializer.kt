/*
 * Converts CalculationRequest.Condition.TaxRemovalData to and from a structure holding a required
 * string, rate_id, and a required list of strings, line_item_ids. Index 0 is written as a
 * primitive string and index 1 through a ListSerializer of strings, and childSerializers mirrors
 * that pairing. Deserialization accepts the elements in any order from formats that report
 * indices. It sets bit 1 for rate_id and bit 2 for line_item_ids, and constructs the object only
 * when the mask equals 3.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garbenia.scanner.features.sell.remote

import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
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

object TaxRemovalDataSerializer :
  GeneratedSerializer<CalculationRequest.Condition.TaxRemovalData> {
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
        "com.garbenia.scanner.features.sell.remote.CalculationRequest.Condition.TaxRemovalData",
        this,
        2
      )
      .apply {
        addElement("rate_id", false)
        addElement("line_item_ids", false)
      }

  override fun serialize(
    encoder: Encoder,
    value: CalculationRequest.Condition.TaxRemovalData
  ) = encoder.encodeStructure(descriptor) {
    encodeStringElement(descriptor, 0, value.rateId)
    // An empty lineItemIds is written as an empty collection; the decoder requires the key to be
    // present, not the list to have entries.
    encodeSerializableElement(descriptor, 1, ListSerializer(String.serializer()), value.lineItemIds)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(String.serializer(), ListSerializer(String.serializer()))

  override fun deserialize(decoder: Decoder): CalculationRequest.Condition.TaxRemovalData =
    decoder.decodeStructure(descriptor) {
      // Bit mask of the elements that were read; every element is required
      var seen = 0
      var rateId: String? = null
      // Both stay null until read, and the mask check ensures that neither !! at construction
      // meets null.
      var lineItemIds: List<String>? = null

      if (decodeSequentially()) {
        rateId = decodeStringElement(descriptor, 0)
        lineItemIds = decodeSerializableElement(descriptor, 1, ListSerializer(String.serializer()))
        seen = 3
      } else {
        loop@ while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> {
              rateId = decodeStringElement(descriptor, index)
              seen = seen or 1
            }
            1 -> {
              // lineItemIds is passed back as the previous value, so the list serializer can see
              // what an earlier occurrence of the key produced.
              lineItemIds = decodeSerializableElement(descriptor, index, ListSerializer(String.serializer()), lineItemIds)
              seen = seen or 2
            }
            DECODE_DONE -> break@loop
            else -> throw UnknownFieldException(index)
          }
        }
      }

      if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
      CalculationRequest.Condition.TaxRemovalData(rateId!!, lineItemIds!!)
    }
}
