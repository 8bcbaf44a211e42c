/*
 * Holds one payment's result: identifiers, a required status, an optional signature, and nested
 * terminal, card and EMV data.
 */
package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.Serializable

/**
 * Encoding goes through PaymentAttributeSerializer, not the plugin-generated serializer.
 */
@Serializable(with = PaymentAttributeSerializer::class)
data class PaymentAttribute(
    val transactionId: String?,
    val referenceId: String?,
    val merchantId: String?,
    val authCode: String?,
    val signatureUrl: String?,
    val signatureBase64: String?,
    val transactionStatus: String,
    val terminal: PaymentTerminal?,
    val card: PaymentCard?,
    val emv: PaymentEmv?
)
