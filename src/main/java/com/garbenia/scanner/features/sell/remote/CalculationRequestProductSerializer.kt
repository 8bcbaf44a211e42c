/*
 * Reads and writes CalculationRequest.Item.Product, the object nested in each request Item. It has
 * two required elements: id as a String at index 0, and quantity as a BigDecimal at index 1 via
 * DecimalSerializer. deserialize records each decoded element in a bitmask and constructs the
 * Product only when the mask is 0b11. serialize delegates the field output to Product.`write$Self`
 * inside beginStructure and endStructure.
 */
package com.garbenia.scanner.features.sell.remote

import app.serial.DecimalSerializer
import java.math.BigDecimal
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
object CalculationRequestProductSerializer : GeneratedSerializer<CalculationRequest.Item.Product> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.remote.CalculationRequest.Item.Product", this, 2).apply {
    addElement("id", false)
    addElement("quantity", false)
  }

  /**
   * The order must match the descriptor indices: 0 is the String id and 1 is the DecimalSerializer
   * quantity.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer(),
      DecimalSerializer,
      )

  override fun deserialize(decoder: Decoder): CalculationRequest.Item.Product {
    var bitMask0 = 0
    var local0: String? = null
    var local1: BigDecimal? = null
    val input = decoder.beginStructure(descriptor)
    if (input.decodeSequentially()) {
      local0 = input.decodeStringElement(descriptor, 0)
      bitMask0 = bitMask0 or 0b1
      local1 = input.decodeSerializableElement(descriptor, 1, DecimalSerializer, local1)
      bitMask0 = bitMask0 or 0b10
    } else {
      var end = false
      while (!end) {
        // Out-of-order input is handled by index. Decoding stops at DECODE_DONE, and any index
        // other than 0 or 1 throws UnknownFieldException.
        when (val index = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> end = true
          0 -> {
            local0 = input.decodeStringElement(descriptor, 0)
            bitMask0 = bitMask0 or 0b1
          }
          1 -> {
            local1 = input.decodeSerializableElement(descriptor, 1, DecimalSerializer, local1)
            bitMask0 = bitMask0 or 0b10
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // endStructure has to follow all element reads so the decoder closes the object before the
    // Product is built.
    input.endStructure(descriptor)
    // For input holding only id, the mask is 0b01, and MissingFieldException is thrown naming both
    // id and quantity.
    return if (bitMask0 == 0b11) CalculationRequest.Item.Product(local0!!, local1!!) else throw MissingFieldException(listOf("id", "quantity"),
        "com.garbenia.scanner.features.sell.remote.CalculationRequest.Item.Product")
  }

  override fun serialize(encoder: Encoder, `value`: CalculationRequest.Item.Product) {
    val output = encoder.beginStructure(descriptor)
    CalculationRequest.Item.Product.`write$Self`(`value`, output, descriptor)
    output.endStructure(descriptor)
  }
}
