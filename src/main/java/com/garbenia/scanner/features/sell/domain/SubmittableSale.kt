package com.garbenia.scanner.features.sell.domain

import app.serial.DecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Money and quantity fields go through DecimalSerializer because kotlinx.serialization has no
 * built-in BigDecimal serializer. Keeping BigDecimal avoids binary floating-point rounding on
 * amounts.
 */
@Serializable
data class SubmittableSale(
    val id: String,
    val status: SubmittableSaleStatus,
    @SerialName("customer_id") val customerId: String?,
    @SerialName("register_id") val registerId: String,
    @SerialName("user_id") val userId: String,
    @Serializable(with = DecimalSerializer::class)
    @SerialName("total_tax") val totalTax: BigDecimal,
    @Serializable(with = DecimalSerializer::class)
    @SerialName("total_price") val totalPrice: BigDecimal,
    val note: String,
    @SerialName("register_sale_products") val registerSaleProducts: List<RegisterSaleProduct>,
    @SerialName("register_sale_payments") val registerSalePayments: List<RegisterSalePayment>,
    val adjustments: List<Adjustments>?,
) {
    @Serializable
    enum class SubmittableSaleStatus {
        @SerialName("SAVED")
        SAVED,

        @SerialName("CLOSED")
        CLOSED,

        /**
         * The constant name has an underscore, but the wire text is "ONACCOUNT". Change either one
         * only together with its toString branch.
         */
        @SerialName("ONACCOUNT")
        ON_ACCOUNT,

        @SerialName("LAYBY")
        LAYBY,

        /**
         * This has the same mismatch as ON_ACCOUNT: the wire text drops the first underscore.
         */
        @SerialName("ONACCOUNT_CLOSED")
        ON_ACCOUNT_CLOSED,

        @SerialName("LAYBY_CLOSED")
        LAYBY_CLOSED,

        @SerialName("AWAITING_DISPATCH")
        AWAITING_DISPATCH,

        @SerialName("AWAITING_PICKUP")
        AWAITING_PICKUP,

        @SerialName("DISPATCHED_CLOSED")
        DISPATCHED_CLOSED,

        @SerialName("PICKED_UP_CLOSED")
        PICKED_UP_CLOSED,

        @SerialName("VOIDED")
        VOIDED,

        @SerialName("VALID")
        VALID;

        // Same text as the serialized names.
        override fun toString(): String {
            // This when is exhaustive, so a new constant will not compile until it gets a branch
            // here that matches its SerialName.
            return when (this) {
                SAVED -> "SAVED"
                CLOSED -> "CLOSED"
                ON_ACCOUNT -> "ONACCOUNT"
                LAYBY -> "LAYBY"
                ON_ACCOUNT_CLOSED -> "ONACCOUNT_CLOSED"
                LAYBY_CLOSED -> "LAYBY_CLOSED"
                AWAITING_DISPATCH -> "AWAITING_DISPATCH"
                AWAITING_PICKUP -> "AWAITING_PICKUP"
                DISPATCHED_CLOSED -> "DISPATCHED_CLOSED"
                PICKED_UP_CLOSED -> "PICKED_UP_CLOSED"
                VOIDED -> "VOIDED"
                VALID -> "VALID"
            }
        }
    }

    /**
     * quantity is a BigDecimal, so fractional quantities such as 0.5 can be represented.
     */
    @Serializable
    data class RegisterSaleProduct(
        val id: String,
        @SerialName("product_id") val productId: String,
        @Serializable(with = DecimalSerializer::class)
        val price: BigDecimal,
        @SerialName("price_set") val priceSet: Int,
        @Serializable(with = DecimalSerializer::class)
        val discount: BigDecimal,
        @Serializable(with = DecimalSerializer::class)
        val tax: BigDecimal,
        @SerialName("tax_id") val taxId: String,
        @Serializable(with = DecimalSerializer::class)
        val quantity: BigDecimal,
    )

    @Serializable
    data class RegisterSalePayment(
        val id: String,
        @SerialName("register_id") val registerId: String,
        @SerialName("payment_type_id") val paymentTypeId: Int,
        @SerialName("retailer_payment_type_id") val retailerPaymentTypeId: String,
        @Serializable(with = DecimalSerializer::class)
        val amount: BigDecimal,
        val currency: String,
        @SerialName("payment_data") val paymentData: String?,
        val source: String?,
        @SerialName("source_id") val sourceId: String?,
    )

    @Serializable
    data class Card(
        @SerialName("entry_method") val entryMethod: String,
        val brand: String,
        val type: String,
        @SerialName("last_four") val lastFourDigits: String,
    )

    @Serializable
    data class Adjustments(
        @SerialName("target_type") val targetType: String,
        @SerialName("value_type") val valueType: String,
        @SerialName("target_method") val targetMethod: String,
        @SerialName("source_id") val sourceId: String,
        @Serializable(with = DecimalSerializer::class)
        val value: BigDecimal,
        val type: String,
        val name: String,
    )

    @Serializable
    data class Tag(
        val name: String,
        val value: String,
    )
}
