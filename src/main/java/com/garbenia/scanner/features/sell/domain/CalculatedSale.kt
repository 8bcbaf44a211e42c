package com.garbenia.scanner.features.sell.domain

import app.serial.DecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import sale.serial.checkSeenFields
import serializers.BigDecimalSerializer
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
    ) {
        /** What CalculatedSaleTotalsSerializer read: tax and amount are required; an absent total is their sum. */
        internal constructor(seen: Int, tax: BigDecimal?, amount: BigDecimal?, totalIncludingTax: BigDecimal?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
            this(tax.also { checkSeenFields(seen, 3, CalculatedSaleTotalsSerializer.descriptor) }!!, amount!!, totalIncludingTax ?: (amount + tax!!))

        companion object {
            /** Writes the fields of [self] in element order; the total only when it is not the sum or defaults are written. */
            fun writeSelf(self: Totals, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                output.encodeSerializableElement(serialDesc, 0, DecimalSerializer, self.tax)
                output.encodeSerializableElement(serialDesc, 1, DecimalSerializer, self.amount)
                if (output.shouldEncodeElementDefault(serialDesc, 2) || self.totalIncludingTax.compareTo(self.amount + self.tax) != 0) {
                    output.encodeSerializableElement(serialDesc, 2, DecimalSerializer, self.totalIncludingTax)
                }
            }
        }
    }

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
    ) {
        /** What CalculatedSaleSaleDiscountSerializer read: all six elements are required. */
        internal constructor(
            seen: Int, discountProductId: String?, amount: BigDecimal?, tax: BigDecimal?, taxId: String?,
            taxComponents: List<Tax.Component>?, warning: WarningType.SaleDiscount?, @Suppress("UNUSED_PARAMETER") marker: Nothing?,
        ) : this(discountProductId.also { checkSeenFields(seen, 63, CalculatedSaleSaleDiscountSerializer.descriptor) }!!, amount!!, tax!!, taxId, taxComponents!!, warning)

        companion object {
            /** The list and sealed-class serializers of elements 4 and 5, as the plugin's table holds them. */
            val `$childSerializers`: Array<Lazy<KSerializer<*>>> get() = saleDiscountChildSerializers

            /** Writes the fields of [self] in element order. */
            fun `write$Self`(self: SaleDiscount, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                output.encodeStringElement(serialDesc, 0, self.discountProductId)
                output.encodeSerializableElement(serialDesc, 1, BigDecimalSerializer, self.amount)
                output.encodeSerializableElement(serialDesc, 2, BigDecimalSerializer, self.tax)
                output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.taxId)
                output.encodeSerializableElement(serialDesc, 4, ListSerializer(Tax.Component.serializer()), self.taxComponents)
                output.encodeNullableSerializableElement(serialDesc, 5, WarningType.SaleDiscount.serializer(), self.warning)
            }
        }
    }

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

private val saleDiscountChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
    lazy { String.serializer() }, lazy { BigDecimalSerializer }, lazy { BigDecimalSerializer }, lazy { String.serializer() },
    lazy { ListSerializer(CalculatedSale.Tax.Component.serializer()) }, lazy { WarningType.SaleDiscount.serializer() },
)
