/*
 * Converts PaymentEmv to and from a six-element structure: four nullable strings (aid,
 * applicationLabel, cryptogramType, cryptogram), a nullable Boolean pinVerified and a nullable
 * list of PaymentTag. The list is handled by a lazily built ListSerializer over
 * PaymentTagSerializer that childSerializers, deserialize and serialize all share. deserialize
 * marks each element read in a bit mask and rejects input that lacks any of the six keys.
 * serialize writes all six back in index order.
 */
package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import sale.serial.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PaymentEmvSerializer : GeneratedSerializer<PaymentEmv> {
  /**
   * Built on first access and then reused, so each of the three members that need the list
   * serializer gets the same instance.
   */
  private val tagsSerializer: KSerializer<List<PaymentTag>> by lazy { ListSerializer(PaymentTagSerializer) }

  override val descriptor: SerialDescriptor = run {
    val elementsCount: Int = 6
    val classSerialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.PaymentEmv", PaymentEmvSerializer, elementsCount)
    classSerialDescriptor.addElement("aid", false)
    classSerialDescriptor.addElement("applicationLabel", false)
    classSerialDescriptor.addElement("cryptogramType", false)
    classSerialDescriptor.addElement("cryptogram", false)
    // All six are non-optional, so pinVerified and tags must appear as keys even when their values
    // are null.
    classSerialDescriptor.addElement("pinVerified", false)
    classSerialDescriptor.addElement("tags", false)
    classSerialDescriptor
  }
  override fun childSerializers(): Array<KSerializer<*>> {
    val stringSerializer: KSerializer<String> = String.serializer()
    // Index 4 uses the Boolean serializer and index 5 the shared list serializer; both are
    // nullable like the four strings.
    return arrayOf(
      stringSerializer.nullable,
      stringSerializer.nullable,
      stringSerializer.nullable,
      stringSerializer.nullable,
      Boolean.serializer().nullable,
      tagsSerializer.nullable
    )
  }
  override fun deserialize(decoder: Decoder): PaymentEmv {
    val descriptor: SerialDescriptor = PaymentEmvSerializer.descriptor
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    // Six elements give a full mask of 63; for example, input with every key but "tags" stops at
    // 31, because the bit worth 32 is never set, and is rejected below.
    var bitMask0: Int
    var aid: String? = null
    var applicationLabel: String? = null
    var cryptogramType: String? = null
    var cryptogram: String? = null
    var pinVerified: Boolean? = null
    var tags: List<PaymentTag>? = null
    // In sequential mode each element is read at its fixed index and the mask becomes 63 without
    // tracking.
    if (input.decodeSequentially()) {
      val stringSerializer: KSerializer<String> = String.serializer()
      aid = input.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null)
      applicationLabel = input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null)
      cryptogramType = input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null)
      cryptogram = input.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null)
      pinVerified = input.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), null)
      tags = input.decodeNullableSerializableElement(descriptor, 5, tagsSerializer, null)
      bitMask0 = 63
    } else {
      var shouldDecode: Boolean = true
      bitMask0 = 0
      while (shouldDecode) {
        // -1 marks the end of the structure; any index other than 0 to 5 reaches the else branch
        // and throws UnknownFieldException.
        val index: Int = input.decodeElementIndex(descriptor)
        when (index) {
          -1 -> shouldDecode = false
          0 -> {
            aid = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), aid)
            bitMask0 = bitMask0 or 1
          }
          1 -> {
            applicationLabel = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), applicationLabel)
            bitMask0 = bitMask0 or 2
          }
          2 -> {
            cryptogramType = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), cryptogramType)
            bitMask0 = bitMask0 or 4
          }
          3 -> {
            cryptogram = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), cryptogram)
            bitMask0 = bitMask0 or 8
          }
          4 -> {
            pinVerified = input.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), pinVerified)
            bitMask0 = bitMask0 or 16
          }
          5 -> {
            // tags is decoded with the shared list serializer, so each item goes through
            // PaymentTagSerializer.
            tags = input.decodeNullableSerializableElement(descriptor, 5, tagsSerializer, tags)
            bitMask0 = bitMask0 or 32
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    // All six elements are required.
    if ((bitMask0 and 63) != 63) {
      throwMissingFieldException(bitMask0, 63, descriptor)
    }
    // All fields are nullable, so the decoded values go straight into the constructor; an explicit
    // null for tags gives a null list, not an empty one.
    return PaymentEmv(aid, applicationLabel, cryptogramType, cryptogram, pinVerified, tags)
  }
  override fun serialize(encoder: Encoder, value: PaymentEmv) {
    val descriptor: SerialDescriptor = PaymentEmvSerializer.descriptor
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    val stringSerializer: KSerializer<String> = String.serializer()
    output.encodeNullableSerializableElement(descriptor, 0, stringSerializer, value.aid)
    output.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.applicationLabel)
    output.encodeNullableSerializableElement(descriptor, 2, stringSerializer, value.cryptogramType)
    output.encodeNullableSerializableElement(descriptor, 3, stringSerializer, value.cryptogram)
    // pinVerified and tags use their own serializers; the index numbers here must match the ones
    // deserialize reads.
    output.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.pinVerified)
    output.encodeNullableSerializableElement(descriptor, 5, tagsSerializer, value.tags)
    output.endStructure(descriptor)
  }
}
