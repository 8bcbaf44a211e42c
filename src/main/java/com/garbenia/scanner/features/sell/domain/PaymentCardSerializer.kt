/*
 * Converts PaymentCard to and from a five-element structure of nullable strings: entryMethod,
 * brand, type, lastFour and cardholderName at indexes 0 to 4. deserialize reads the elements
 * either in fixed order or by index as they arrive, marks each in a bit mask and fails unless all
 * five were present. serialize writes them back in the same order. The descriptor order,
 * childSerializers and both methods must stay aligned when a field changes.
 */
package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import sale.serial.UnknownFieldException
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
object PaymentCardSerializer : GeneratedSerializer<PaymentCard> {
  override val descriptor: SerialDescriptor = run {
    val elementsCount: Int = 5
    val classSerialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.PaymentCard", PaymentCardSerializer, elementsCount)
    // Non-optional elements: each key is required, but its value may be an explicit null.
    classSerialDescriptor.addElement("entryMethod", false)
    classSerialDescriptor.addElement("brand", false)
    classSerialDescriptor.addElement("type", false)
    classSerialDescriptor.addElement("lastFour", false)
    classSerialDescriptor.addElement("cardholderName", false)
    classSerialDescriptor
  }
  override fun childSerializers(): Array<KSerializer<*>> {
    // One nullable string serializer per element, in descriptor order.
    val stringSerializer: KSerializer<String> = String.serializer()
    return arrayOf(
      stringSerializer.nullable,
      stringSerializer.nullable,
      stringSerializer.nullable,
      stringSerializer.nullable,
      stringSerializer.nullable
    )
  }
  override fun deserialize(decoder: Decoder): PaymentCard {
    val descriptor: SerialDescriptor = PaymentCardSerializer.descriptor
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    // Five elements make a full mask of 31 (binary 11111); for example, input without "lastFour"
    // ends with 31 minus 8, which is 23, and is rejected below.
    var bitMask0: Int
    var entryMethod: String? = null
    var brand: String? = null
    var type: String? = null
    var lastFour: String? = null
    var cardholderName: String? = null
    // In sequential mode all five are read at fixed indexes and the mask is set to full directly.
    if (input.decodeSequentially()) {
      val stringSerializer: KSerializer<String> = String.serializer()
      entryMethod = input.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null)
      brand = input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null)
      type = input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null)
      lastFour = input.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null)
      cardholderName = input.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null)
      bitMask0 = 31
    } else {
      var shouldDecode: Boolean = true
      bitMask0 = 0
      while (shouldDecode) {
        // Keys come in any order; -1 ends the loop, and any value other than 0 to 4 reaches the
        // else branch and throws UnknownFieldException.
        val index: Int = input.decodeElementIndex(descriptor)
        when (index) {
          -1 -> shouldDecode = false
          0 -> {
            entryMethod = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), entryMethod)
            // Each branch ORs in only its own bit, so keys seen earlier stay marked.
            bitMask0 = bitMask0 or 1
          }
          1 -> {
            brand = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), brand)
            bitMask0 = bitMask0 or 2
          }
          2 -> {
            type = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), type)
            bitMask0 = bitMask0 or 4
          }
          3 -> {
            lastFour = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), lastFour)
            bitMask0 = bitMask0 or 8
          }
          4 -> {
            cardholderName = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), cardholderName)
            bitMask0 = bitMask0 or 16
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    input.endStructure(descriptor)
    // All five elements are required.
    if ((bitMask0 and 31) != 31) {
      throwMissingFieldException(bitMask0, 31, descriptor)
    }
    // No !! is needed because every PaymentCard field is nullable; a key present with a null value
    // yields null here.
    return PaymentCard(entryMethod, brand, type, lastFour, cardholderName)
  }
  override fun serialize(encoder: Encoder, value: PaymentCard) {
    val descriptor: SerialDescriptor = PaymentCardSerializer.descriptor
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    // One string serializer is reused for all five writes, which run in descriptor index order.
    val stringSerializer: KSerializer<String> = String.serializer()
    output.encodeNullableSerializableElement(descriptor, 0, stringSerializer, value.entryMethod)
    output.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.brand)
    output.encodeNullableSerializableElement(descriptor, 2, stringSerializer, value.type)
    output.encodeNullableSerializableElement(descriptor, 3, stringSerializer, value.lastFour)
    output.encodeNullableSerializableElement(descriptor, 4, stringSerializer, value.cardholderName)
    output.endStructure(descriptor)
  }
}
