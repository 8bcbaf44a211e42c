package com.garbenia.scanner.features.sell.domain

import app.serial.DecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The basket service's calculation of a sale (POST basket calculate): totals, taxes, sale discount,
 * promotions and one calculated line per line item. The element names follow the hand-written
 * serializers beside this file. [id] is the request id, which the app sets to Sale.computeHash().
 */
@Serializable
data class CalculatedSale(
    @SerialName("request_id") val requestId: String,
    val totals: Totals,
    val taxes: List<Tax>,
    @SerialName("sale_discount") val saleDiscount: SaleDiscount?,
    @SerialName("available_promotions") val availablePromotions: List<Promotion?>?,
    @SerialName("promo_code_validations") val promoCodeValidations: List<PromoCodeValidation?>?,
    val items: List<CalculatedLineItem>,
    val salePromotionItems: List<SaleLevelPromotionItem> = emptyList(),
    @Serializable(with = DecimalSerializer::class) val salePromotionTotal: BigDecimal = BigDecimal.ZERO,
    val hasInvalidPromotion: Boolean = false,
) {
    val id: String get() = requestId

    /** Calculated lines by the id of the line item they were calculated for. */
    val itemsByIndex: Map<String, CalculatedLineItem> get() = items.associateBy { it.id }

    /** Ids of the taxes on this sale; each may be removed from the sale on its own. */
    val removableIndividualTaxes: Set<String> get() = taxes.map { it.id }.toSet()

    @Serializable
    data class Totals(
        @Serializable(with = DecimalSerializer::class) val tax: BigDecimal,
        @Serializable(with = DecimalSerializer::class) val amount: BigDecimal,
        @Serializable(with = DecimalSerializer::class) val totalIncludingTax: BigDecimal = amount + tax,
    )

    @Serializable
    data class Tax(
        val id: String,
        val name: String,
        @Serializable(with = DecimalSerializer::class) val rate: BigDecimal,
        @SerialName("tax") @Serializable(with = DecimalSerializer::class) val amount: BigDecimal,
    ) {
        @Serializable
        data class Component(
            @SerialName("rate_id") val rateId: String,
            @Serializable(with = DecimalSerializer::class) val total: BigDecimal,
        )
    }

    @Serializable
    data class TaxComponent(
        @SerialName("rate_id") val rateId: String,
        @Serializable(with = DecimalSerializer::class) val total: BigDecimal,
    )

    @Serializable
    data class SaleDiscount(
        @SerialName("discount_product_id") val discountProductId: String,
        @Serializable(with = DecimalSerializer::class) val amount: BigDecimal,
        @Serializable(with = DecimalSerializer::class) val tax: BigDecimal,
        @SerialName("tax_id") val taxId: String?,
        @SerialName("tax_components") val taxComponents: List<Tax.Component>,
        val warning: WarningType.SaleDiscount?,
    )

    @Serializable
    data class Promotion(val id: String, val name: String, val description: String?)

    @Serializable
    data class PromoCodeValidation(
        @SerialName("promo_code_id") val promoCodeId: String?,
        @SerialName("promotion_id") val promotionId: String?,
        @SerialName("promo_code") val promoCode: String,
        val status: Status,
    ) {
        @Serializable
        enum class Status { valid, invalid }
    }

    @Serializable
    data class SaleLevelPromotionItem(
        val id: String,
        val label: String,
        val description: String?,
        @Serializable(with = DecimalSerializer::class) val amount: BigDecimal,
    )

    @Serializable
    data class CalculatedLineItem(
        val id: String,
        val product: Product,
        @Serializable(with = DecimalSerializer::class) val quantity: BigDecimal,
        @SerialName("total_price") @Serializable(with = DecimalSerializer::class) val totalPrice: BigDecimal,
        @SerialName("total_tax") @Serializable(with = DecimalSerializer::class) val totalTax: BigDecimal,
        @SerialName("total_discount") @Serializable(with = DecimalSerializer::class) val totalDiscount: BigDecimal,
        @SerialName("tax_components") val taxComponents: List<TaxComponent>,
        val warning: WarningType.LineItem?,
        val totalAdjustments: List<Adjustment> = emptyList(),
    ) {
        @Serializable
        data class Product(
            val id: String,
            @SerialName("original_price") @Serializable(with = DecimalSerializer::class) val originalPriceExcludeTax: BigDecimal,
            @SerialName("original_tax") @Serializable(with = DecimalSerializer::class) val originalTax: BigDecimal,
            @SerialName("final_price") @Serializable(with = DecimalSerializer::class) val finalUnitPriceExcludeTax: BigDecimal,
            @SerialName("final_tax") @Serializable(with = DecimalSerializer::class) val finalTax: BigDecimal,
            @SerialName("loyalty_value") @Serializable(with = DecimalSerializer::class) val loyaltyValue: BigDecimal?,
            val adjustments: List<Adjustment>,
        ) {
            /** Unit prices with tax: the service gives them without tax and the tax apart. */
            val finalPrice: BigDecimal get() = finalUnitPriceExcludeTax + finalTax
            val originalPrice: BigDecimal get() = originalPriceExcludeTax + originalTax
        }

        @Serializable
        data class Adjustment(
            val id: String,
            val label: String,
            val description: String,
            @Serializable(with = DecimalSerializer::class) val value: BigDecimal,
            @Serializable(with = DecimalSerializer::class) val amount: BigDecimal,
        )
    }
}
