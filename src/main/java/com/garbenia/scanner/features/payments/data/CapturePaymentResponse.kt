package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so a missing key fails decoding of the whole response, including
 * the nullable ones.
 */
@Serializable
data class CapturePaymentResponse(
    val id: String,
    val registerSalePaymentId: String,
    val retailerId: String,
    val createdAt: String,
    val updatedAt: String,
    val tenders: List<Tender>,
    val registerId: String,
    val retailerPaymentTypeId: String,
    val paymentTypeId: Int,
    val status: String,
) {
    @Serializable
    data class Card(
        val brand: String?,
        val type: String?,
        val lastFour: String?,
        val fingerprint: String?
    )

    /**
     * card is required even though every field inside it may be null.
     */
    @Serializable
    data class CardDetails(
        val entryMethod: String?,
        val authCode: String?,
        val authResult: String?,
        val card: Card
    )

    @Serializable
    data class Emv(
        val aid: String?,
        val applicationPreferredName: String?,
        val cryptogram: String?,
        val tags: String?
    )

    /**
     * cardDetails and emv are non-nullable, so one tender without either object rejects the entire
     * payment.
     */
    @Serializable
    data class Tender(
        val id: String,
        val transactionId: String,
        val externalTransactionId: String,
        val createdAt: String,
        val currency: String,
        val amount: Long,
        val type: String,
        val status: String,
        val cardDetails: CardDetails,
        val emv: Emv
    )
}
