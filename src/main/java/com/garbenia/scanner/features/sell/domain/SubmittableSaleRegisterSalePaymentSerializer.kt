/*
 * Converts SubmittableSale.RegisterSalePayment to and from a nine-element structure. Its elements
 * are string ids, an Int payment type id, a decimal amount read through DecimalSerializer, a
 * currency string and three nullable strings. Decoding fills one local per element and sets bit 1
 * shl index for each element read, then passes the nine values and the mask to the
 * RegisterSalePayment constructor. The descriptor order, the childSerializers order and the index
 * cases in deserialize must all stay aligned. Encoding delegates to RegisterSalePayment.writeSelf.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.garbenia.scanner.features.sell.domain

import app.serial.DecimalSerializer
import java.math.BigDecimal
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

object SubmittableSaleRegisterSalePaymentSerializer : GeneratedSerializer<SubmittableSale.RegisterSalePayment> {

  override val descriptor: SerialDescriptor =
    PluginGeneratedSerialDescriptor("com.garbenia.scanner.features.sell.domain.SubmittableSale.RegisterSalePayment", this, 9).also { pluginGeneratedSerialDescriptor ->
      pluginGeneratedSerialDescriptor.addElement("id", false)
      pluginGeneratedSerialDescriptor.addElement("register_id", false)
      pluginGeneratedSerialDescriptor.addElement("payment_type_id", false)
      pluginGeneratedSerialDescriptor.addElement("retailer_payment_type_id", false)
      pluginGeneratedSerialDescriptor.addElement("amount", false)
      pluginGeneratedSerialDescriptor.addElement("currency", false)
      pluginGeneratedSerialDescriptor.addElement("payment_data", false)
      pluginGeneratedSerialDescriptor.addElement("source", false)
      pluginGeneratedSerialDescriptor.addElement("source_id", false)
    }

  /**
   * payment_data, source and source_id use nullable string serializers, so they may be encoded as
   * explicit nulls, while payment_type_id uses the Int serializer.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val paymentDataSerializer: KSerializer<String?> = String.serializer().nullable
    val sourceSerializer: KSerializer<String?> = String.serializer().nullable
    val sourceIdSerializer: KSerializer<String?> = String.serializer().nullable
    return arrayOf(
      String.serializer(),
      String.serializer(),
      Int.serializer(),
      String.serializer(),
      DecimalSerializer,
      String.serializer(),
      paymentDataSerializer,
      sourceSerializer,
      sourceIdSerializer,
    )
  }

  override fun deserialize(decoder: Decoder): SubmittableSale.RegisterSalePayment {
    val descriptor = descriptor
    var `_id`: String? = null
    var `_registerId`: String? = null
    // Int is primitive, so this local starts at 0 rather than null. If payment_type_id is absent,
    // 0 still reaches the constructor with bit 2 clear, so only the mask separates a missing id
    // from a real 0.
    var `_paymentTypeId`: Int = 0
    var `_retailerPaymentTypeId`: String? = null
    var `_amount`: BigDecimal? = null
    var `_currency`: String? = null
    var `_paymentData`: String? = null
    var `_source`: String? = null
    var `_sourceId`: String? = null
    // Bitmask of the element indices that have been decoded
    var seen = 0
    val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
    // The sequential path reads all nine elements in order, passing no previous value for the
    // nullable ones. It sets seen = 511 (0x1FF, bits 0 to 8).
    if (compositeDecoder.decodeSequentially()) {
      `_id` = compositeDecoder.decodeStringElement(descriptor, 0)
      `_registerId` = compositeDecoder.decodeStringElement(descriptor, 1)
      `_paymentTypeId` = compositeDecoder.decodeIntElement(descriptor, 2)
      `_retailerPaymentTypeId` = compositeDecoder.decodeStringElement(descriptor, 3)
      `_amount` = compositeDecoder.decodeSerializableElement(descriptor, 4, DecimalSerializer, `_amount`)
      `_currency` = compositeDecoder.decodeStringElement(descriptor, 5)
      // Reading through the nullable decoder lets elements 6 to 8 hold null, unlike the string
      // elements above.
      val paymentDataPiece: String? = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
      `_paymentData` = paymentDataPiece
      val sourcePiece: String? = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
      `_source` = sourcePiece
      val sourceIdPiece: String? = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
      `_sourceId` = sourceIdPiece
      seen = 511
    } else {
      // From index 4 upward the bits are written in hex: 0x10 = 16 through 0x100 = 256. Input
      // holding id, amount and source gives 1 or 0x10 or 0x80 = 0x91 = 145.
      while (true) {
        when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> {
            `_id` = compositeDecoder.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            `_registerId` = compositeDecoder.decodeStringElement(descriptor, 1)
            seen = seen or 2
          }
          2 -> {
            `_paymentTypeId` = compositeDecoder.decodeIntElement(descriptor, 2)
            seen = seen or 4
          }
          3 -> {
            `_retailerPaymentTypeId` = compositeDecoder.decodeStringElement(descriptor, 3)
            seen = seen or 8
          }
          4 -> {
            `_amount` = compositeDecoder.decodeSerializableElement(descriptor, 4, DecimalSerializer, `_amount`)
            seen = seen or 0x10
          }
          5 -> {
            `_currency` = compositeDecoder.decodeStringElement(descriptor, 5)
            seen = seen or 0x20
          }
          6 -> {
            // Unlike the sequential branch, the nullable elements here pass their current value as
            // the previous value.
            `_paymentData` = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), `_paymentData`)
            seen = seen or 0x40
          }
          7 -> {
            `_source` = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), `_source`)
            seen = seen or 0x80
          }
          8 -> {
            `_sourceId` = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), `_sourceId`)
            seen = seen or 0x100
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    compositeDecoder.endStructure(descriptor)
    // The arguments follow descriptor order after the mask, and the trailing argument is null.
    return SubmittableSale.RegisterSalePayment(seen, `_id`, `_registerId`, `_paymentTypeId`, `_retailerPaymentTypeId`, `_amount`, `_currency`, `_paymentData`, `_source`, `_sourceId`, null)
  }

  override fun serialize(encoder: Encoder, value: SubmittableSale.RegisterSalePayment) {
    val descriptor = descriptor
    val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
    // RegisterSalePayment.writeSelf must run between beginStructure and endStructure on the same
    // descriptor.
    SubmittableSale.RegisterSalePayment.writeSelf(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }
}
