package com.garbenia.scanner.features.sell.domain

import kotlinx.serialization.Serializable
import app.serial.DecimalSerializer
import java.math.BigDecimal

/**
 * BigDecimal has no built-in kotlinx.serialization serializer, so amount needs DecimalSerializer;
 * keeping it decimal avoids Double rounding on money.
 */
@Serializable
data class PaymentInfo(
    val id: String,
    val registerId: String,
    val registerSequenceId: String,
    val retailerPaymentTypeId: String,
    val paymentDate: String,
    @Serializable(with = DecimalSerializer::class)
    val amount: BigDecimal,
    val currency: String,
    val externalAttributes: PaymentAttribute?,
    val source: String?,
    val sourceId: String?
)
