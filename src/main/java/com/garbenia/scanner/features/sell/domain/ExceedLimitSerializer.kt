/*
 * Converts WarningType.LineItem.ExceedLimit to and from a one-element structure whose single
 * required element, "data", is handled by LineItemExceedLimitDataSerializer. The descriptor is
 * built once below and shared by deserialize and serialize, and its element index 0 must match the
 * index both methods use. Decoding fills data either in one fixed-order read or through an index
 * loop. It then rejects input that lacks data before building the warning.
 */
package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonClassDiscriminator

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ExceedLimitSerializer : GeneratedSerializer<WarningType.LineItem.ExceedLimit> {
  override val descriptor: SerialDescriptor = run {
    val elementsCount: Int = 1
    // The serial name is the identifier under which this subtype is recorded, and the class
    // annotation added below names "code" as the JSON discriminator key for it.
    val classSerialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("override_amount_exceeds_roles_maximum", ExceedLimitSerializer, elementsCount)
    classSerialDescriptor.addElement("data", false)
    classSerialDescriptor.pushClassAnnotation(JsonClassDiscriminator("code"))
    classSerialDescriptor
  }
  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(LineItemExceedLimitDataSerializer)
  }
  override fun deserialize(decoder: Decoder): WarningType.LineItem.ExceedLimit {
    val descriptor: SerialDescriptor = ExceedLimitSerializer.descriptor
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    // Starts at 1 because the sequential branch always reads data; the loop branch resets it to 0
    // and sets it only when index 0 arrives.
    var bitMask0: Int = 1
    var data: WarningType.LineItem.ExceedLimit.Data?
    if (input.decodeSequentially()) {
      data = input.decodeSerializableElement(descriptor, 0, LineItemExceedLimitDataSerializer, null)
    } else {
      var shouldDecode: Boolean = true
      bitMask0 = 0
      data = null
      while (shouldDecode) {
        val index: Int = input.decodeElementIndex(descriptor)
        when (index) {
          -1 -> shouldDecode = false
          0 -> {
            data = input.decodeSerializableElement(descriptor, 0, LineItemExceedLimitDataSerializer, data)
            bitMask0 = 1
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    // The data element is required.
    if ((bitMask0 and 1) != 1) {
      // If the input ended without "data", the mask is still 0 and this throws, so the data!!
      // below is reached only after data was decoded.
      throwMissingFieldException(bitMask0, 1, descriptor)
    }
    return WarningType.LineItem.ExceedLimit(data!!)
  }
  override fun serialize(encoder: Encoder, value: WarningType.LineItem.ExceedLimit) {
    val descriptor: SerialDescriptor = ExceedLimitSerializer.descriptor
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    output.encodeSerializableElement(descriptor, 0, LineItemExceedLimitDataSerializer, value.data)
    output.endStructure(descriptor)
  }
}
