/*
 * Converts a sale adjustment to and from kotlinx.serialization formats. Its fields are a type, a
 * nullable name, a source id, a nullable target method, a target type, a numeric value with its
 * value type, and a list of target ids. Type, TargetMethod, TargetType and ValueType use their own
 * serializer() functions, the value goes through BigDecimalSerializer and targets through a
 * List<String> serializer. deserialize gathers the eight elements in a bit mask and builds a
 * SaleAdjustment only if all eight were present. serialize wraps writeSelf in beginStructure and
 * endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.garbenia.scanner.features.sell.domain

import java.math.BigDecimal

import com.garbenia.scanner.features.sell.domain.SaleAdjustment.TargetMethod
import com.garbenia.scanner.features.sell.domain.SaleAdjustment.TargetType
import com.garbenia.scanner.features.sell.domain.SaleAdjustment.Type
import com.garbenia.scanner.features.sell.domain.SaleAdjustment.ValueType

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

import serializers.BigDecimalSerializer

@OptIn(InternalSerializationApi::class)
object SaleAdjustmentSerializer : GeneratedSerializer<SaleAdjustment> {
  /**
   * All eight elements are flagged required, including the nullable name and targetMethod, so the
   * full mask 0xFF is expected.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.garbenia.scanner.features.sell.domain.SaleAdjustment",
      generatedSerializer = this, 8
  ).apply {
    addElement("type", false)
    addElement("name", false)
    addElement("sourceId", false)
    addElement("targetMethod", false)
    addElement("targetType", false)
    addElement("value", false)
    addElement("valueType", false)
    addElement("targets", false)
  }

  /**
   * Indices 1 and 3 are wrapped in nullable so those elements may hold null. The other six
   * serializers are non-nullable.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      Type.serializer(),
      StringSerializer.nullable,
      StringSerializer,
      TargetMethod.serializer().nullable,
      TargetType.serializer(),
      BigDecimalSerializer,
      ValueType.serializer(),
      serializer<List<String>>()
  )

  override fun deserialize(decoder: Decoder): SaleAdjustment {
    val dec = decoder.beginStructure(descriptor)
    var type: Type? = null
    var name: String? = null
    var sourceId: String? = null
    var targetMethod: TargetMethod? = null
    var targetType: TargetType? = null
    var value: BigDecimal? = null
    var valueType: ValueType? = null
    var targets: List<String>? = null
    // One bit per element that was read from the input.
    var seen = 0
    // Sequential formats deliver all eight elements in index order, so each is read once and the
    // mask is set to 0xFF directly.
    if (dec.decodeSequentially()) {
      type = dec.decodeSerializableElement(descriptor, 0, Type.serializer(), null)
      name = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, null)
      sourceId = dec.decodeStringElement(descriptor, 2)
      targetMethod = dec.decodeNullableSerializableElement(descriptor, 3, TargetMethod.serializer(), null)
      targetType = dec.decodeSerializableElement(descriptor, 4, TargetType.serializer(), null)
      value = dec.decodeSerializableElement(descriptor, 5, BigDecimalSerializer, null)
      valueType = dec.decodeSerializableElement(descriptor, 6, ValueType.serializer(), null)
      targets = dec.decodeSerializableElement(descriptor, 7, serializer<List<String>>(), null)
      seen = 0xFF
    } else {
      while (true) {
        when (val index = dec.decodeElementIndex(descriptor)) {
          -1 -> break
          0 -> {
            type = dec.decodeSerializableElement(descriptor, 0, Type.serializer(), type)
            seen = seen or 0x1
          }
          1 -> {
            // A null here still sets bit 0x2. A name that is present but null counts as supplied,
            // while an absent name does not.
            name = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, name)
            seen = seen or 0x2
          }
          2 -> {
            // sourceId is read as a plain string with no earlier value passed in, so a repeated
            // key simply overwrites it.
            sourceId = dec.decodeStringElement(descriptor, 2)
            seen = seen or 0x4
          }
          3 -> {
            targetMethod = dec.decodeNullableSerializableElement(descriptor, 3, TargetMethod.serializer(), targetMethod)
            seen = seen or 0x8
          }
          4 -> {
            targetType = dec.decodeSerializableElement(descriptor, 4, TargetType.serializer(), targetType)
            seen = seen or 0x10
          }
          5 -> {
            value = dec.decodeSerializableElement(descriptor, 5, BigDecimalSerializer, value)
            seen = seen or 0x20
          }
          6 -> {
            valueType = dec.decodeSerializableElement(descriptor, 6, ValueType.serializer(), valueType)
            seen = seen or 0x40
          }
          7 -> {
            targets = dec.decodeSerializableElement(descriptor, 7, serializer<List<String>>(), targets)
            seen = seen or 0x80
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    dec.endStructure(descriptor)
    // Example: input without targets leaves seen at 0x7F. That differs from 0xFF in bit 0x80, so
    // the exception names element 7 and no SaleAdjustment is built.
    if (seen != 0xFF) throwMissingFieldException(seen, 0xFF, descriptor)
    // name and targetMethod are passed as read, possibly null. Every other argument is asserted
    // non-null, which the mask check above guarantees because their serializers are non-nullable.
    return SaleAdjustment(type!!, name, sourceId!!, targetMethod, targetType!!, value!!, valueType!!, targets!!)
  }

  override fun serialize(encoder: Encoder, value: SaleAdjustment) {
    val enc = encoder.beginStructure(descriptor)
    SaleAdjustment.writeSelf(value, enc, descriptor)
    enc.endStructure(descriptor)
  }
}
