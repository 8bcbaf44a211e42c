package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so a missing key fails decoding of the whole response, including
 * the nullable ones.
 */
@Serializable
data class CapturePaymentResponse(
    val id: String,
    @SerialName("register_sale_payment_id") val registerSalePaymentId: String,
    @SerialName("retailer_id") val retailerId: String,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String,
    val tenders: List<Tender>,
    @SerialName("register_id") val registerId: String,
    @SerialName("retailer_payment_type_id") val retailerPaymentTypeId: String,
    @SerialName("payment_type_id") val paymentTypeId: Int,
    val status: String,
) {
    @Serializable
    data class Card(
        val brand: String?,
        val type: String?,
        @SerialName("last_four") val lastFour: String?,
        val fingerprint: String?
    )

    /**
     * card is required even though every field inside it may be null.
     */
    @Serializable
    data class CardDetails(
        @SerialName("entry_method") val entryMethod: String?,
        @SerialName("auth_code") val authCode: String?,
        @SerialName("auth_result") val authResult: String?,
        val card: Card
    )

    @Serializable
    data class Emv(
        val aid: String?,
        @SerialName("application_preferred_name") val applicationPreferredName: String?,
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
        @SerialName("transaction_id") val transactionId: String,
        @SerialName("external_transaction_id") val externalTransactionId: String,
        @SerialName("created_at") val createdAt: String,
        val currency: String,
        val amount: Long,
        val type: String,
        val status: String,
        @SerialName("card_details") val cardDetails: CardDetails,
        val emv: Emv
    )
}
