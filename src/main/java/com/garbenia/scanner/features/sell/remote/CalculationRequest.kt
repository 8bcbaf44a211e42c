/*
 * Models the body of a sale calculation request: an id, line items that each hold a product id and
 * a decimal quantity, a list of typed conditions, and two config flags. Most classes name their
 * own serializer in their annotation. The Item and Product companions write fields to a
 * CompositeEncoder by element index. Decimals always go through DecimalSerializer, since
 * kotlinx.serialization has no built-in BigDecimal support.
 */
package com.garbenia.scanner.features.sell.remote

import app.serial.DecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

@Serializable(with = CalculationRequestSerializer::class)
data class CalculationRequest(
    @SerialName("request_id") val id: String,
    val items: List<Item>,
    val conditions: List<Condition>,
    val config: Config,
) {
    // Serialized only when it differs from the default; not part of equals/copy.
    @SerialName("sale_channel") var saleChannel: String = "Register"
        /**
         * With a private setter, the internal constructor is the only writer. A request built with
         * the primary constructor or with copy() therefore keeps "Register".
         */
        private set

    /** A request read back with its sale channel (CalculationRequestSerializer). */
    internal constructor(id: String, items: List<Item>, conditions: List<Condition>, config: Config, saleChannel: String) :
        this(id, items, conditions, config) { this.saleChannel = saleChannel }

    @Serializable(with = ConfigSerializer::class)
    data class Config(
        @SerialName("resolve_tax") val resolveTax: Boolean,
        @SerialName("advanced_promotion") val advancedPromotion: Boolean,
    )

    @Serializable(with = CalculationRequestItemSerializer::class)
    data class Item(
        val id: String,
        val product: Product,
    ) {
        @Serializable(with = CalculationRequestProductSerializer::class)
        data class Product(
            val id: String,
            @Serializable(with = DecimalSerializer::class)
            val quantity: BigDecimal,
        ) {
            companion object {
                /** Writes the fields of [self] in element order. */
                fun `write$Self`(self: Product, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    // Indices 0 and 1 must follow the element order in serialDesc, or each value
                    // is written under the other element's name.
                    output.encodeStringElement(serialDesc, 0, self.id)
                    output.encodeSerializableElement(serialDesc, 1, DecimalSerializer, self.quantity)
                }
            }
        }

        companion object {
            /** Writes the fields of [self] in element order. */
            fun `write$Self`(self: Item, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                output.encodeStringElement(serialDesc, 0, self.id)
                // The nested product is written with CalculationRequestProductSerializer, the same
                // serializer the Product annotation names.
                output.encodeSerializableElement(serialDesc, 1, CalculationRequestProductSerializer, self.product)
            }
        }
    }

    @Serializable
    sealed class Condition {
        @SerialName("outlet_id")
        @Serializable(with = OutletIdSerializer::class)
        data class OutletId(
            val value: String,
        ) : Condition()

        @SerialName("promo_code")
        @Serializable(with = PromoCodeSerializer::class)
        data class PromoCode(
            val value: String,
        ) : Condition()

        @SerialName("sale_discount")
        @Serializable(with = SaleDiscountSerializer::class)
        data class SaleDiscount(
            val value: SaleDiscountData,
        ) : Condition()

        /**
         * Not a Condition subclass, only the payload of SaleDiscount. It pairs a Type with a
         * decimal value.
         */
        @Serializable(with = SaleDiscountDataSerializer::class)
        data class SaleDiscountData(
            val type: Type,
            @Serializable(with = DecimalSerializer::class)
            val value: BigDecimal,
        ) {
            @Serializable
            enum class Type {
                @SerialName("percentage") Percentage,
                @SerialName("amount") Amount
            }
        }

        @SerialName("customer_id")
        @Serializable(with = CustomerIdSerializer::class)
        data class CustomerId(
            val value: String,
        ) : Condition()

        @SerialName("price_overrides")
        @Serializable(with = PriceOverrideSerializer::class)
        data class PriceOverride(
            val value: List<PriceOverrideData>,
        ) : Condition()

        /**
         * Entry of a PriceOverride, not itself a Condition. lineItemId is written under the key
         * "item_id", and one PriceOverride can carry several entries.
         */
        @Serializable(with = PriceOverrideDataSerializer::class)
        data class PriceOverrideData(
            @Serializable(with = DecimalSerializer::class)
            val value: BigDecimal,
            @SerialName("item_id") val lineItemId: String,
        )

        @SerialName("tax_removal")
        @Serializable(with = TaxRemovalSerializer::class)
        data class TaxRemoval(
            val value: List<TaxRemovalData>,
        ) : Condition()

        /**
         * Entry of a TaxRemoval, not itself a Condition. It pairs one rate id with a list of line
         * item ids, written as "rate_id" and "line_item_ids".
         */
        @Serializable(with = TaxRemovalDataSerializer::class)
        data class TaxRemovalData(
            @SerialName("rate_id") val rateId: String,
            @SerialName("line_item_ids") val lineItemIds: List<String>,
        )
    }
}
