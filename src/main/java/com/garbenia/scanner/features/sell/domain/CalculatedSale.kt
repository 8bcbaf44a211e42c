/*
 * Models the basket service's calculated sale and hand-writes parts of its serialization. The sale
 * and several nested classes pair an internal constructor with a companion writeSelf. The
 * constructor takes decoded values plus a bitmask of seen elements (bit n for element n), checks
 * the required bits through checkSeenFields and fills defaults for the rest. writeSelf writes the
 * elements by index in that same order and leaves out defaulted ones. The private serializer
 * tables at the end line up with those indices and decode list elements into ImmutableList.
 */
package com.garbenia.scanner.features.sell.domain

import app.serial.DecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.nullable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import sale.serial.checkSeenFields
import serializers.BigDecimalSerializer
import kotlinx.serialization.Serializable

/**
 * The basket service's calculation of a sale (POST basket calculate): totals, taxes, sale discount,
 * promotions and one calculated line per line item. The element names follow the hand-written
 * serializers beside this file. [id] is the request id, which the app sets to Sale.computeHash().
 */
@Serializable(with = CalculatedSaleSerializer::class)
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
    /**
     * What CalculatedSaleSerializer read: request_id to items (bits 0 to 6 of [seen1]) are required; an absent
     * salePromotionItems, salePromotionTotal or hasInvalidPromotion takes its default.
     */
    internal constructor(
        requestId: String?, totals: Totals?, taxes: List<Tax>?, saleDiscount: SaleDiscount?,
        availablePromotions: List<Promotion?>?, promoCodeValidations: List<PromoCodeValidation?>?,
        items: List<CalculatedLineItem>?, salePromotionItems: List<SaleLevelPromotionItem>?,
        salePromotionTotal: BigDecimal?, hasInvalidPromotion: Boolean, seen1: Int, @Suppress("UNUSED_PARAMETER") seen2: Int?,
    ) : this(
        requestId.also { checkSeenFields(seen1, 127, CalculatedSaleSerializer.descriptor) }!!,
        totals!!, taxes!!, saleDiscount, availablePromotions, promoCodeValidations, items!!,
        if (seen1 and 128 != 0) salePromotionItems!! else emptyList(),
        if (seen1 and 256 != 0) salePromotionTotal!! else BigDecimal.ZERO,
        if (seen1 and 512 != 0) hasInvalidPromotion else false,
    )

    /**
     * These static accessors read items; firstLineItemQuantity and firstProduct take the first
     * line and throw NoSuchElementException when items is empty.
     */
    companion object {
        /** The first calculated line's quantity (CalculatedSaleProvider's reads). */
        @JvmStatic fun firstLineItemQuantity(sale: CalculatedSale): BigDecimal = sale.items.first().quantity

        // Returns null for an empty items list, where firstProduct would throw.
        @JvmStatic fun firstProductOrNull(sale: CalculatedSale): CalculatedLineItem.Product? = sale.items.firstOrNull()?.product

        @JvmStatic fun firstProduct(sale: CalculatedSale): CalculatedLineItem.Product = sale.items.first().product

        @JvmStatic fun lineItemCount(sale: CalculatedSale): Int = sale.items.size

        /** The list serializers of elements 2 and 4 to 7 (read as immutable lists), by element index. */
        val childSerializers: Array<Lazy<KSerializer<*>>> get() = calculatedSaleChildSerializers

        /** Writes the fields of [self] in element order; the defaulted 7 to 9 only when not default or defaults are written. */
        fun writeSelf(self: CalculatedSale, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Indices 0 to 9 must keep matching the descriptor and the seen bits the internal
            // constructor tests: mask 127 covers elements 0 to 6, and 128, 256 and 512 are
            // elements 7, 8 and 9.
            output.encodeStringElement(serialDesc, 0, self.requestId)
            output.encodeSerializableElement(serialDesc, 1, CalculatedSaleTotalsSerializer, self.totals)
            // Taxes are written with a plain list serializer, while calculatedSaleChildSerializers
            // reads the same element back into an ImmutableList; both have the same list form.
            output.encodeSerializableElement(serialDesc, 2, ListSerializer(Tax.serializer()), self.taxes)
            // A null sale discount goes to the encoder as a null element rather than being
            // skipped, so the key stays required on reading.
            output.encodeNullableSerializableElement(serialDesc, 3, CalculatedSaleSaleDiscountSerializer, self.saleDiscount)
            output.encodeNullableSerializableElement(serialDesc, 4, ListSerializer(Promotion.serializer().nullable), self.availablePromotions)
            output.encodeNullableSerializableElement(serialDesc, 5, ListSerializer(PromoCodeValidation.serializer().nullable), self.promoCodeValidations)
            output.encodeSerializableElement(serialDesc, 6, ListSerializer(CalculatedLineItem.serializer()), self.items)
            // A defaulted element is left out when it equals its default, unless the encoder asks
            // for defaults. A reader therefore has to fall back to the same defaults, which the
            // internal constructor does through bits 7 to 9.
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.salePromotionItems != emptyList<SaleLevelPromotionItem>()) {
                output.encodeSerializableElement(serialDesc, 7, ListSerializer(SaleLevelPromotionItem.serializer()), self.salePromotionItems)
            }
            // Kotlin's != calls BigDecimal.equals, which compares scale: a total of 0.00 is not
            // equal to BigDecimal.ZERO, so it is still written.
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.salePromotionTotal != BigDecimal.ZERO) {
                output.encodeSerializableElement(serialDesc, 8, BigDecimalSerializer, self.salePromotionTotal)
            }
            // False is the default, so only true is written unless defaults are requested.
            if (output.shouldEncodeElementDefault(serialDesc, 9) || self.hasInvalidPromotion) {
                output.encodeBooleanElement(serialDesc, 9, self.hasInvalidPromotion)
            }
        }
    }

    /**
     * Has no storage of its own, so id and requestId always agree.
     */
    val id: String get() = requestId

    /** Calculated lines by the id of the line item they were calculated for. */
    val itemsByIndex: Map<String, CalculatedLineItem> get() = items.associateBy { it.id }

    /** Ids of the taxes on this sale; each may be removed from the sale on its own. */
    val removableIndividualTaxes: Set<String> get() = taxes.map { it.id }.toSet()

    /**
     * Sale totals: tax and amount are required, and an absent total becomes their sum. For
     * example, amount 10.00 and tax 1.50 give totalIncludingTax 11.50.
     */
    @Serializable(with = CalculatedSaleTotalsSerializer::class)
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
                // compareTo ignores scale, so a total of 11.5 against a sum of 11.50 counts as the
                // default and is omitted. Only a total that differs in value is written.
                if (output.shouldEncodeElementDefault(serialDesc, 2) || self.totalIncludingTax.compareTo(self.amount + self.tax) != 0) {
                    output.encodeSerializableElement(serialDesc, 2, DecimalSerializer, self.totalIncludingTax)
                }
            }
        }
    }

    /**
     * A tax on the sale. Its amount travels under the key "tax", and its id feeds
     * removableIndividualTaxes. Mask 15 in the constructor means keys 0 to 3 must all be present.
     */
    @Serializable(with = CalculatedSaleTaxSerializer::class)
    data class Tax(
        val id: String,
        val name: String,
        @Serializable(with = DecimalSerializer::class) val rate: BigDecimal,
        @SerialName("tax") @Serializable(with = DecimalSerializer::class) val amount: BigDecimal,
    ) {
        /** What CalculatedSaleTaxSerializer read: all four keys are required. */
        internal constructor(seen: Int, id: String?, name: String?, rate: BigDecimal?, amount: BigDecimal?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
            this(id.also { checkSeenFields(seen, 15, CalculatedSaleTaxSerializer.descriptor) }!!, name!!, rate!!, amount!!)

        companion object {
            /** Writes the fields of [self] in element order. */
            fun `write$Self`(self: Tax, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                // The write order must match element indices 0 to 3, the same positions the seen
                // mask checks.
                output.encodeStringElement(serialDesc, 0, self.id)
                output.encodeStringElement(serialDesc, 1, self.name)
                output.encodeSerializableElement(serialDesc, 2, BigDecimalSerializer, self.rate)
                output.encodeSerializableElement(serialDesc, 3, BigDecimalSerializer, self.amount)
            }
        }

        /**
         * Has the same two keys as TaxComponent below but uses the plugin-generated serializer.
         * Sale discounts hold this type, while calculated lines hold TaxComponent.
         */
        @Serializable
        data class Component(
            @SerialName("rate_id") val rateId: String,
            @Serializable(with = DecimalSerializer::class) val total: BigDecimal,
        )
    }

    /**
     * A line's share of one tax rate, read by TaxComponentSerializer. Mask 3 covers bits 0 and 1,
     * so both keys are required.
     */
    @Serializable(with = TaxComponentSerializer::class)
    data class TaxComponent(
        @SerialName("rate_id") val rateId: String,
        @Serializable(with = DecimalSerializer::class) val total: BigDecimal,
    ) {
        /** What TaxComponentSerializer read: both keys are required. */
        internal constructor(seen: Int, rateId: String?, total: BigDecimal?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
            this(rateId.also { checkSeenFields(seen, 3, TaxComponentSerializer.descriptor) }!!, total!!)

        companion object {
            /** Writes the fields of [self] in element order. */
            fun writeSelf(self: TaxComponent, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                output.encodeStringElement(serialDesc, 0, self.rateId)
                output.encodeSerializableElement(serialDesc, 1, BigDecimalSerializer, self.total)
            }
        }
    }

    /**
     * The sale-level discount. Mask 63 covers bits 0 to 5, so all six keys must be present, even
     * though taxId and warning may carry null values.
     */
    @Serializable(with = CalculatedSaleSaleDiscountSerializer::class)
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
            /** The list (read as an immutable list) and sealed-class serializers of elements 4 and 5, as the plugin's table holds them. */
            val `$childSerializers`: Array<Lazy<KSerializer<*>>> get() = saleDiscountChildSerializers

            /** Writes the fields of [self] in element order. */
            fun `write$Self`(self: SaleDiscount, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                output.encodeStringElement(serialDesc, 0, self.discountProductId)
                output.encodeSerializableElement(serialDesc, 1, BigDecimalSerializer, self.amount)
                output.encodeSerializableElement(serialDesc, 2, BigDecimalSerializer, self.tax)
                output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.taxId)
                // Written as a plain list; saleDiscountChildSerializers reads element 4 back into
                // an ImmutableList.
                output.encodeSerializableElement(serialDesc, 4, ListSerializer(Tax.Component.serializer()), self.taxComponents)
                output.encodeNullableSerializableElement(serialDesc, 5, WarningType.SaleDiscount.serializer(), self.warning)
            }
        }
    }

    /**
     * An available promotion. Mask 7 requires the id, name and description keys; description may
     * hold null, but its key must be there.
     */
    @Serializable(with = CalculatedSalePromotionSerializer::class)
    data class Promotion(val id: String, val name: String, val description: String?) {
        /** What CalculatedSalePromotionSerializer read: all three keys are required. */
        internal constructor(seen: Int, id: String?, name: String?, description: String?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
            this(id.also { checkSeenFields(seen, 7, CalculatedSalePromotionSerializer.descriptor) }!!, name!!, description)

        companion object {
            /** Writes the fields of [self] in element order. */
            fun `write$Self`(self: Promotion, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                output.encodeStringElement(serialDesc, 0, self.id)
                output.encodeStringElement(serialDesc, 1, self.name)
                output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.description)
            }
        }
    }

    /**
     * The service's verdict on a promo code. Mask 15 requires all four keys; promoCodeId and
     * promotionId may be null values, while promoCode and status may not.
     */
    @Serializable(with = PromoCodeValidationSerializer::class)
    data class PromoCodeValidation(
        @SerialName("promo_code_id") val promoCodeId: String?,
        @SerialName("promotion_id") val promotionId: String?,
        @SerialName("promo_code") val promoCode: String,
        val status: Status,
    ) {
        /** What PromoCodeValidationSerializer read: all four keys are required. */
        internal constructor(
            seen: Int, promoCodeId: String?, promotionId: String?, promoCode: String?, status: Status?, @Suppress("UNUSED_PARAMETER") marker: Nothing?,
        ) : this(promoCodeId.also { checkSeenFields(seen, 15, PromoCodeValidationSerializer.descriptor) }, promotionId, promoCode!!, status!!)

        companion object {
            /** The status serializer (element 3), by element index. */
            val `$childSerializers`: Array<Lazy<KSerializer<*>>> get() = promoCodeValidationChildSerializers

            /** Writes the fields of [self] in element order. */
            fun `write$Self`(self: PromoCodeValidation, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.promoCodeId)
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.promotionId)
                output.encodeStringElement(serialDesc, 2, self.promoCode)
                output.encodeSerializableElement(serialDesc, 3, Status.serializer(), self.status)
            }
        }

        /**
         * The constants are lower-case so that their names serve directly as the serialized values
         * valid and invalid.
         */
        @Serializable
        enum class Status { valid, invalid }
    }

    /**
     * A sale-level promotion line with the generated serializer and property names as keys.
     * description has no default, so its key is required even though its value may be null.
     */
    @Serializable
    data class SaleLevelPromotionItem(
        val id: String,
        val label: String,
        val description: String?,
        @Serializable(with = DecimalSerializer::class) val amount: BigDecimal,
    )

    /**
     * One calculated line, which itemsByIndex keys on its id. totalAdjustments falls back to empty
     * when absent. Every other key is required by the generated serializer, including warning even
     * when it is null.
     */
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
        /**
         * Unit prices and tax as the service sends them, without tax: the wire names
         * original_price and final_price map to the ExcludeTax properties. loyaltyValue is a
         * required key whose value may be null.
         */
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
            /**
             * For example, original_price 10.00 and original_tax 1.50 give originalPrice 11.50;
             * finalPrice adds final_tax to final_price the same way.
             */
            val originalPrice: BigDecimal get() = originalPriceExcludeTax + originalTax
        }

        /**
         * A named price adjustment on a line or product. Its companion writes all five elements in
         * index order 0 to 4.
         */
        @Serializable(with = AdjustmentSerializer::class)
        data class Adjustment(
            val id: String,
            val label: String,
            val description: String,
            @Serializable(with = DecimalSerializer::class) val value: BigDecimal,
            @Serializable(with = DecimalSerializer::class) val amount: BigDecimal,
        ) {
            companion object {
                /** Writes the fields of [self] in element order. */
                fun writeSelf(self: Adjustment, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    output.encodeStringElement(serialDesc, 0, self.id)
                    output.encodeStringElement(serialDesc, 1, self.label)
                    output.encodeStringElement(serialDesc, 2, self.description)
                    output.encodeSerializableElement(serialDesc, 3, BigDecimalSerializer, self.value)
                    output.encodeSerializableElement(serialDesc, 4, BigDecimalSerializer, self.amount)
                }
            }
        }
    }
}

/**
 * Indexed like PromoCodeValidation's elements: two nullable ids, the code, then the status enum.
 */
private val promoCodeValidationChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
    lazy { String.serializer().nullable }, lazy { String.serializer().nullable }, lazy { String.serializer() },
    lazy { CalculatedSale.PromoCodeValidation.Status.serializer() },
)

/**
 * One entry per SaleDiscount element 0 to 5; element 4 decodes into an ImmutableList of
 * Tax.Component.
 */
private val saleDiscountChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
    lazy { String.serializer() }, lazy { BigDecimalSerializer }, lazy { BigDecimalSerializer }, lazy { String.serializer() },
    lazy { ImmutableListOf(CalculatedSale.Tax.Component.serializer()) }, lazy { WarningType.SaleDiscount.serializer() },
)

/** A list element as the hand-written CalculatedSale serializer reads it: into an ImmutableList. */
private class ImmutableListOf<T>(element: KSerializer<T>) : KSerializer<ImmutableList<T>> {
    // The descriptor and encoding come from a plain list serializer, so the wire form is an
    // ordinary list. Only decoding differs, turning the result into an ImmutableList.
    private val list = ListSerializer(element)
    override val descriptor: SerialDescriptor get() = list.descriptor
    override fun serialize(encoder: Encoder, value: ImmutableList<T>) = list.serialize(encoder, value)
    override fun deserialize(decoder: Decoder): ImmutableList<T> = list.deserialize(decoder).toImmutableList()
}

/**
 * Ten lazily built entries, one per CalculatedSale element 0 to 9, in the same order writeSelf
 * uses; each serializer is created on first use.
 */
private val calculatedSaleChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
    lazy { String.serializer() }, lazy { CalculatedSaleTotalsSerializer },
    lazy { ImmutableListOf(CalculatedSale.Tax.serializer()) }, lazy { CalculatedSaleSaleDiscountSerializer },
    lazy { ImmutableListOf(CalculatedSale.Promotion.serializer().nullable) },
    lazy { ImmutableListOf(CalculatedSale.PromoCodeValidation.serializer().nullable) },
    lazy { ImmutableListOf(CalculatedSale.CalculatedLineItem.serializer()) },
    lazy { ImmutableListOf(CalculatedSale.SaleLevelPromotionItem.serializer()) },
    lazy { BigDecimalSerializer }, lazy { Boolean.serializer() },
)
