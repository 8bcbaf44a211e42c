/*
 * Converts PaymentAttribute to and from a ten-element structure. It holds six nullable strings, a
 * non-null transactionStatus string, and nullable terminal, card and emv objects delegated to
 * PaymentTerminalSerializer, PaymentCardSerializer and PaymentEmvSerializer. The descriptor,
 * childSerializers, deserialize and serialize all rely on the same index order, 0 for
 * transactionId through 9 for emv, so adding or moving a field means changing every one of them
 * together. Decoding records each element it sees as one bit of a mask and refuses to build the
 * object unless all ten bits are set.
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
object PaymentAttributeSerializer : GeneratedSerializer<PaymentAttribute> {
  override val descriptor: SerialDescriptor = run {
    val elementsCount: Int = 10
    val classSerialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.PaymentAttribute", PaymentAttributeSerializer, elementsCount)
    // Every element is added as non-optional, so a key must be present in the input even when its
    // value may be null; an explicit null passes, while a missing key fails the mask check in
    // deserialize.
    classSerialDescriptor.addElement("transactionId", false)
    classSerialDescriptor.addElement("referenceId", false)
    classSerialDescriptor.addElement("merchantId", false)
    classSerialDescriptor.addElement("authCode", false)
    classSerialDescriptor.addElement("signatureUrl", false)
    classSerialDescriptor.addElement("signatureBase64", false)
    classSerialDescriptor.addElement("transactionStatus", false)
    classSerialDescriptor.addElement("terminal", false)
    classSerialDescriptor.addElement("card", false)
    classSerialDescriptor.addElement("emv", false)
    classSerialDescriptor
  }
  override fun childSerializers(): Array<KSerializer<*>> {
    // Entries follow descriptor index order; only index 6 lacks .nullable because
    // transactionStatus must hold a string.
    val stringSerializer: KSerializer<String> = String.serializer()
    return arrayOf(
      stringSerializer.nullable,
      stringSerializer.nullable,
      stringSerializer.nullable,
      stringSerializer.nullable,
      stringSerializer.nullable,
      stringSerializer.nullable,
      stringSerializer,
      PaymentTerminalSerializer.nullable,
      PaymentCardSerializer.nullable,
      PaymentEmvSerializer.nullable
    )
  }
  override fun deserialize(decoder: Decoder): PaymentAttribute {
    val descriptor: SerialDescriptor = PaymentAttributeSerializer.descriptor
    val input: CompositeDecoder = decoder.beginStructure(descriptor)
    // Bit i stands for element i, so ten elements give 1023 (ten one-bits) when all are read; for
    // example, input without "authCode" leaves the bit worth 8 clear and the mask at 1015.
    var bitMask0: Int
    var transactionId: String? = null
    var referenceId: String? = null
    var merchantId: String? = null
    var authCode: String? = null
    var signatureUrl: String? = null
    var signatureBase64: String? = null
    var transactionStatus: String? = null
    var terminal: PaymentTerminal? = null
    var card: PaymentCard? = null
    var emv: PaymentEmv? = null
    // When the decoder reports sequential mode, it supplies the elements in declaration order, so
    // each is read once at its fixed index and the mask is set to full without tracking.
    if (input.decodeSequentially()) {
      val stringSerializer: KSerializer<String> = String.serializer()
      transactionId = input.decodeNullableSerializableElement(descriptor, 0, stringSerializer, null)
      referenceId = input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null)
      merchantId = input.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null)
      authCode = input.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null)
      signatureUrl = input.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null)
      signatureBase64 = input.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null)
      // Read with the non-null string reader, matching the non-nullable child serializer at index
      // 6.
      transactionStatus = input.decodeStringElement(descriptor, 6)
      terminal = input.decodeNullableSerializableElement(descriptor, 7, PaymentTerminalSerializer, null)
      card = input.decodeNullableSerializableElement(descriptor, 8, PaymentCardSerializer, null)
      emv = input.decodeNullableSerializableElement(descriptor, 9, PaymentEmvSerializer, null)
      bitMask0 = 1023
    } else {
      var shouldDecode: Boolean = true
      bitMask0 = 0
      while (shouldDecode) {
        // Keys may arrive in any order; this returns the descriptor index of the next one, -1 ends
        // the loop, and any other index outside 0 to 9 reaches the else branch and throws
        // UnknownFieldException.
        val index: Int = input.decodeElementIndex(descriptor)
        when (index) {
          -1 -> shouldDecode = false
          0 -> {
            transactionId = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), transactionId)
            // OR keeps the bits set by earlier keys; each branch adds only its own bit.
            bitMask0 = bitMask0 or 1
          }
          1 -> {
            referenceId = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), referenceId)
            bitMask0 = bitMask0 or 2
          }
          2 -> {
            merchantId = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), merchantId)
            bitMask0 = bitMask0 or 4
          }
          3 -> {
            authCode = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), authCode)
            bitMask0 = bitMask0 or 8
          }
          4 -> {
            signatureUrl = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), signatureUrl)
            bitMask0 = bitMask0 or 16
          }
          5 -> {
            signatureBase64 = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), signatureBase64)
            bitMask0 = bitMask0 or 32
          }
          6 -> {
            transactionStatus = input.decodeStringElement(descriptor, 6)
            bitMask0 = bitMask0 or 64
          }
          7 -> {
            terminal = input.decodeNullableSerializableElement(descriptor, 7, PaymentTerminalSerializer, terminal)
            bitMask0 = bitMask0 or 128
          }
          8 -> {
            card = input.decodeNullableSerializableElement(descriptor, 8, PaymentCardSerializer, card)
            bitMask0 = bitMask0 or 256
          }
          9 -> {
            emv = input.decodeNullableSerializableElement(descriptor, 9, PaymentEmvSerializer, emv)
            bitMask0 = bitMask0 or 512
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // The structure is closed before the completeness check, so it is ended even when a missing
    // field is then reported.
    input.endStructure(descriptor)
    // All ten elements are required.
    if ((bitMask0 and 1023) != 1023) {
      throwMissingFieldException(bitMask0, 1023, descriptor)
    }
    // transactionStatus!! cannot fail on the loop path once the check passed, because bit 64 is
    // set only right after a string was read into it; the other nine values go through as they
    // are, nulls included.
    return PaymentAttribute(transactionId, referenceId, merchantId, authCode, signatureUrl, signatureBase64, transactionStatus!!, terminal, card, emv)
  }
  /**
   * Writes the elements in the same index order as the descriptor, inside one structure opened and
   * closed here.
   */
  override fun serialize(encoder: Encoder, value: PaymentAttribute) {
    val descriptor: SerialDescriptor = PaymentAttributeSerializer.descriptor
    val output: CompositeEncoder = encoder.beginStructure(descriptor)
    val stringSerializer: KSerializer<String> = String.serializer()
    output.encodeNullableSerializableElement(descriptor, 0, stringSerializer, value.transactionId)
    output.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.referenceId)
    output.encodeNullableSerializableElement(descriptor, 2, stringSerializer, value.merchantId)
    output.encodeNullableSerializableElement(descriptor, 3, stringSerializer, value.authCode)
    output.encodeNullableSerializableElement(descriptor, 4, stringSerializer, value.signatureUrl)
    output.encodeNullableSerializableElement(descriptor, 5, stringSerializer, value.signatureBase64)
    // Written with the string writer because the field is non-null; every other element, null or
    // not, is handed to the encoder, so none is skipped here.
    output.encodeStringElement(descriptor, 6, value.transactionStatus)
    output.encodeNullableSerializableElement(descriptor, 7, PaymentTerminalSerializer, value.terminal)
    output.encodeNullableSerializableElement(descriptor, 8, PaymentCardSerializer, value.card)
    output.encodeNullableSerializableElement(descriptor, 9, PaymentEmvSerializer, value.emv)
    output.endStructure(descriptor)
  }
}
