package com.garbenia.scanner.features.sell.remote

import app.serial.DecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CalculationRequest(
    @SerialName("request_id") val id: String,
    val items: List<Item>,
    val conditions: List<Condition>,
    val config: Config,
) {
    // Serialized only when it differs from the default; not part of equals/copy.
    @SerialName("sale_channel") val saleChannel: String = "Register"

    @Serializable
    data class Config(
        @SerialName("resolve_tax") val resolveTax: Boolean,
        @SerialName("advanced_promotion") val advancedPromotion: Boolean,
    )

    @Serializable
    data class Item(
        val id: String,
        val product: Product,
    ) {
        @Serializable
        data class Product(
            val id: String,
            @Serializable(with = DecimalSerializer::class)
            val quantity: BigDecimal,
        )
    }

    /**
     * Each subclass is encoded with its SerialName as the class discriminator (a "type" field
     * under default Json settings), so renaming a SerialName changes the wire format.
     */
    @Serializable
    sealed class Condition {
        @SerialName("outlet_id")
        @Serializable
        data class OutletId(
            val value: String,
        ) : Condition()

        @SerialName("promo_code")
        @Serializable
        data class PromoCode(
            val value: String,
        ) : Condition()

        @SerialName("sale_discount")
        @Serializable
        data class SaleDiscount(
            val value: SaleDiscountData,
        ) : Condition()

        /**
         * Not a Condition subtype, so it carries no discriminator and appears only nested inside
         * SaleDiscount.
         */
        @Serializable
        data class SaleDiscountData(
            val type: Type,
            @Serializable(with = DecimalSerializer::class)
            val value: BigDecimal,
        ) {
            @Serializable
            enum class Type {
                /**
                 * The SerialName values are what goes on the wire, so the Kotlin names can be
                 * renamed freely.
                 */
                @SerialName("percentage") Percentage,
                @SerialName("amount") Amount
            }
        }

        @SerialName("customer_id")
        @Serializable
        data class CustomerId(
            val value: String,
        ) : Condition()

        @SerialName("price_overrides")
        @Serializable
        data class PriceOverride(
            val value: List<PriceOverrideData>,
        ) : Condition()

        @Serializable
        data class PriceOverrideData(
            @Serializable(with = DecimalSerializer::class)
            val value: BigDecimal,
            @SerialName("item_id") val lineItemId: String,
        )

        @SerialName("tax_removal")
        @Serializable
        data class TaxRemoval(
            val value: List<TaxRemovalData>,
        ) : Condition()

        @Serializable
        data class TaxRemovalData(
            @SerialName("rate_id") val rateId: String,
            @SerialName("line_item_ids") val lineItemIds: List<String>,
        )
    }
}
