/*
 * Reads and writes CalculationRequest.Item as a structure of two required elements: id as a String
 * at index 0, and product as a nested Product handled by CalculationRequestProductSerializer at
 * index 1. The descriptor fixes these indices, and childSerializers and deserialize rely on the
 * same ones. deserialize collects values in locals and marks each one in a bitmask, then builds
 * the Item only once both bits are set. serialize hands the field writing to Item.`write$Self`
 * between beginStructure and endStructure.
 */
package com.garbenia.scanner.features.sell.remote

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CalculationRequestItemSerializer : GeneratedSerializer<CalculationRequest.Item> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.remote.CalculationRequest.Item", this, 2).apply {
    addElement("id", false)
    addElement("product", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer(),
      CalculationRequestProductSerializer,
      )

  override fun deserialize(decoder: Decoder): CalculationRequest.Item {
    var bitMask0 = 0
    var local0: String? = null
    var local1: CalculationRequest.Item.Product? = null
    val input = decoder.beginStructure(descriptor)
    // When the format promises elements in declaration order, both are read directly by index
    // without asking the decoder which comes next.
    if (input.decodeSequentially()) {
      local0 = input.decodeStringElement(descriptor, 0)
      bitMask0 = bitMask0 or 0b1
      local1 = input.decodeSerializableElement(descriptor, 1, CalculationRequestProductSerializer, local1)
      bitMask0 = bitMask0 or 0b10
    } else {
      var end = false
      while (!end) {
        // Fields may arrive in any order. For input with product before id, the mask goes 0b10 and
        // then 0b11. A field that repeats overwrites the earlier value.
        when (val index = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> end = true
          0 -> {
            local0 = input.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 0b1
          }
          1 -> {
            local1 = input.decodeSerializableElement(descriptor, 1, CalculationRequestProductSerializer, local1)
            bitMask0 = bitMask0 or 0b10
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    // Both names are listed whichever field is absent. For example, input with only product leaves
    // the mask at 0b10 and throws.
    return if (bitMask0 == 0b11) CalculationRequest.Item(local0!!, local1!!) else throw MissingFieldException(listOf("id", "product"), "com.garbenia.scanner.features.sell.remote.CalculationRequest.Item")
  }

  override fun serialize(encoder: Encoder, `value`: CalculationRequest.Item) {
    val output = encoder.beginStructure(descriptor)
    CalculationRequest.Item.`write$Self`(`value`, output, descriptor)
    output.endStructure(descriptor)
  }
}
