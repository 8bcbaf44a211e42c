/*
 * Converts EditProductAction.RemoveCode to and from a structure of a nested "data" object, a
 * "product_id" string and an "action" string. The descriptor fixes these wire names at indices 0,
 * 1 and 2, and childSerializers, deserialize and serialize all address elements by those indices.
 * Decoding records each field it sees in a bit mask. It then uses that mask to reject input
 * lacking a required field and to pick which constructor call to make.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garbenia.scanner.features.products.data.remote.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import serializers2.RemoveCodeDataSerializer

@OptIn(InternalSerializationApi::class)
object RemoveCodeSerializer : GeneratedSerializer<EditProductAction.RemoveCode> {
  /**
   * This index order is the contract for every other member. "product_id" is the wire key for the
   * productId property, and only "action" is marked optional, so input may leave it out.
   */
  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor(
      "com.garbenia.scanner.features.products.data.remote.model.EditProductAction.RemoveCode",
      this,
      3,
    )
      .also { pluginClassDesc ->
        pluginClassDesc.addElement("data", isOptional = false)
        pluginClassDesc.addElement("product_id", isOptional = false)
        pluginClassDesc.addElement("action", isOptional = true)
      }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      RemoveCodeDataSerializer,
      String.serializer(),
      String.serializer(),
    )

  override fun deserialize(decoder: Decoder): EditProductAction.RemoveCode {
    val decoder = decoder.beginStructure(descriptor)
    var index = 0
    var bitMask0 = 0
    var local0: RemoveCodeData? = null
    var local1: String? = null
    var local2: String? = null

    // When the format says it reads elements in order with none missing, all three are read
    // directly and the mask becomes 7, which is bits 1, 2 and 4 together.
    if (decoder.decodeSequentially()) {
      local0 = decoder.decodeSerializableElement(descriptor, 0, RemoveCodeDataSerializer, null)
      local1 = decoder.decodeStringElement(descriptor, 1)
      local2 = decoder.decodeStringElement(descriptor, 2)
      bitMask0 = 7
    }
    else {
      while (true) {
        index = decoder.decodeElementIndex(descriptor)
        if (index == CompositeDecoder.DECODE_DONE) break
        when (index) {
          0 -> {
            // The current value is passed back as previousValue, so a repeated "data" key is
            // decoded against it, while repeated string keys simply overwrite.
            local0 = decoder.decodeSerializableElement(descriptor, 0, RemoveCodeDataSerializer, local0)
            bitMask0 = bitMask0 or 1
          }
          1 -> {
            local1 = decoder.decodeStringElement(descriptor, 1)
            bitMask0 = bitMask0 or 2
          }
          2 -> {
            local2 = decoder.decodeStringElement(descriptor, 2)
            bitMask0 = bitMask0 or 4
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }

    decoder.endStructure(descriptor)
    // "data" and "product_id" are required; a missing "action" keeps the constructor default
    if ((bitMask0 and 3) != 3) throwMissingFieldException(bitMask0, 3, descriptor)
    // Example: input with only "data" and "product_id" gives mask 3, which passes the check above,
    // and 3 and 4 is 0, so the shorter call runs. Input with only "data" gives mask 1 and fails
    // that check.
    return if ((bitMask0 and 4) != 0) {
      EditProductAction.RemoveCode(
        data = local0 as RemoveCodeData,
        productId = local1 as String,
        action = local2 as String
      )
    } else {
      EditProductAction.RemoveCode(
        data = local0 as RemoveCodeData,
        productId = local1 as String
      )
    }
  }

  override fun serialize(
    encoder: Encoder,
    `value`: EditProductAction.RemoveCode
  ): Unit {
    // All three elements are written in index order, and action is included whatever it holds.
    val encoder = encoder.beginStructure(descriptor)
    encoder.encodeSerializableElement(descriptor, 0, RemoveCodeDataSerializer, `value`.data)
    encoder.encodeStringElement(descriptor, 1, `value`.productId)
    encoder.encodeStringElement(descriptor, 2, `value`.action)
    encoder.endStructure(descriptor)
  }
}
