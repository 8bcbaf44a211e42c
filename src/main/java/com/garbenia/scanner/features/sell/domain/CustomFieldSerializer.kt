/*
 * Converts CustomField to and from a two-element structure: a name string at index 0 and a
 * fieldValue at index 1. The fieldValue element is handled by CustomField.FieldValue's own
 * serializer. Decoding collects both elements into nullable locals and tracks which indices
 * arrived in a bitmask. It then passes the mask and values to the CustomField constructor, while
 * encoding delegates to CustomField.writeSelf between begin and end of the structure.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor

object CustomFieldSerializer : GeneratedSerializer<CustomField> {

  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.CustomField", this, 2).also { pluginGeneratedSerialDescriptor ->
      pluginGeneratedSerialDescriptor.addElement("name", false)
      // The encoded key is fieldValue, but deserialize holds it in the local `_value`. Renaming
      // this element changes the key expected in existing data.
      pluginGeneratedSerialDescriptor.addElement("fieldValue", false)
    }

  /**
   * Order must match the descriptor: a plain string at 0 and the FieldValue serializer at 1.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      String.serializer(),
      CustomField.FieldValue.serializer(),
    )

  override fun deserialize(decoder: Decoder): CustomField {
    val descriptor = descriptor
    var `_name`: String? = null
    var `_value`: CustomField.FieldValue? = null
    // Bitmask of the element indices that have been decoded
    var seen = 0
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    // Sequential formats supply both elements in order, so the mask becomes 3 (bits 0 and 1)
    // directly.
    if (compositeDecoder.decodeSequentially()) {
      `_name` = compositeDecoder.decodeStringElement(descriptor, 0)
      `_value` = compositeDecoder.decodeSerializableElement(descriptor, 1, CustomField.FieldValue.serializer(), `_value`)
      seen = 3
    } else {
      // Keyed formats may send the elements in any order or leave one out. Input with only name
      // gives seen = 1, and any index outside 0..1 throws UnknownFieldException.
      while (true) {
        when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> {
            `_name` = compositeDecoder.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            `_value` = compositeDecoder.decodeSerializableElement(descriptor, 1, CustomField.FieldValue.serializer(), `_value`)
            seen = seen or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    compositeDecoder.endStructure(descriptor)
    // A missing element reaches the constructor as a null local with its bit clear in seen.
    return CustomField(seen, `_name`, `_value`, null)
  }

  override fun serialize(encoder: Encoder, value: CustomField) {
    val descriptor = descriptor
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    CustomField.writeSelf(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }
}
