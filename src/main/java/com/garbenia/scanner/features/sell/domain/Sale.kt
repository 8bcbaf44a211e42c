/*
 * Holds a sale as read-only properties copied once from a SaleDraft, and toBuilder turns it back
 * into a draft. isFreshSale is fixed at construction and is true only when all eleven parts it
 * checks are null or empty; it ignores promoCode, source and status, so a sale holding only a
 * promo code still counts as fresh. equals, hashCode and toString cover every stored property,
 * while computeHash covers a narrower set. ReceiptDetail and SaleLevelDiscount.FixedAmount each
 * pair an internal constructor for the serializer's read side with a write$Self method.
 */
package com.garbenia.scanner.features.sell.domain

import sale.serial.checkSeenFields
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import com.garbenia.scanner.features.customer.data.model.Customer
import app.serial.DecimalSerializer
import java.math.BigDecimal
import java.time.Instant
import kotlinx.serialization.Serializable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Several properties take a draft field of another name: sourceId from orderReference, note from
 * externalRef, pickable from taxInclusive, promoCode from note, adjustments from discounts,
 * customFields from warnings and removedTaxRateIds from exemptRateIds. toBuilder must reverse
 * these same pairs.
 */
class Sale(builder: SaleDraft) {
    val id: String = builder.id
    val status: SaleStatus = builder.status
    val source: String? = builder.source
    val sourceId: String? = builder.orderReference
    val saleDate: Instant = builder.saleDate
    val registerId: String = builder.registerId
    val customer: Customer? = builder.customer
    val userId: String = builder.userId
    val note: String? = builder.externalRef
    val shortCode: String = builder.shortCode
    val pickable: Boolean? = builder.taxInclusive
    /**
     * These collections are exposed as ImmutableList, which has no mutating methods, so callers
     * can't change them through this Sale.
     */
    val lineItems: ImmutableList<LineItem> = builder.lineItems.toImmutableList()
    val receiptDetail: ReceiptDetail? = builder.receiptDetail
    val payments: ImmutableList<PaymentInfo> = builder.payments.toImmutableList()
    val adjustments: ImmutableList<SaleAdjustment> = builder.discounts.toImmutableList()
    val customFields: ImmutableList<CustomField> = builder.warnings.toImmutableList()
    val serviceFields: ServiceFields? = builder.serviceFields
    val promoCode: String? = builder.note
    val discount: SaleLevelDiscount? = builder.saleLevelDiscount
    val removedTaxRateIds: ImmutableList<String> = builder.exemptRateIds.toImmutableList()
    val calculatedSale: CalculatedSale? = builder.calculatedSale

    // Derived - computed once on construction
    val isFreshSale: Boolean =
        customer == null &&
            note == null &&
            lineItems.isEmpty() &&
            receiptDetail == null &&
            payments.isEmpty() &&
            adjustments.isEmpty() &&
            customFields.isEmpty() &&
            serviceFields == null &&
            discount == null &&
            removedTaxRateIds.isEmpty() &&
            calculatedSale == null

    /**
     * Hash over id, customer, line items, promo code, discount and removed tax rates.
     */
    fun computeHash(): Int {
        // Covers only a subset of the properties. Two sales that differ only in status, payments,
        // note or saleDate give the same value, and the arithmetic wraps on Int overflow.
        var result = id.hashCode()
        result = 31 * result + (customer?.hashCode() ?: 0)
        // Each line item is reduced to an Int over seven of its fields. List.hashCode then
        // combines those Ints in order, so reordering the same items changes the result.
        result = 31 * result + lineItems.map {
            var itemHash = it.id.hashCode()
            itemHash = 31 * itemHash + it.productId.hashCode()
            itemHash = 31 * itemHash + it.quantity.hashCode()
            itemHash = 31 * itemHash + it.originalPrice.hashCode()
            itemHash = 31 * itemHash + (it.overridePrice?.hashCode() ?: 0)
            itemHash = 31 * itemHash + (it.discount?.hashCode() ?: 0)
            itemHash = 31 * itemHash + it.isTaxRemoved.hashCode()
            itemHash
        }.hashCode()
        result = 31 * result + (promoCode?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + removedTaxRateIds.hashCode()
        return result
    }

    /**
     * Returns the [LineItem] with [id], or null if there is none.
     */
    fun findLineItem(id: String): LineItem? = lineItems.firstOrNull { it.id == id }

    /**
     * Sums item quantities, not prices, starting from zero. Quantities 2 and 1.5 give 3.5, and no
     * items give 0; totalQuantity returns this same value.
     */
    val totalAmount: BigDecimal
        get() = lineItems.fold(BigDecimal.valueOf(0)) { acc, item -> acc + item.quantity }

    /** The number of items in the sale, as the pay button shows it. */
    val totalQuantity: BigDecimal get() = totalAmount

    /** The calculated total with tax, as the pay button shows it; 0.00 until the sale is calculated. */
    val saleTotal: String
        get() = (calculatedSale?.totals?.totalIncludingTax ?: BigDecimal.ZERO).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()

    /**
     * Builds a draft from the five values the SaleDraft constructor takes, then sets or appends
     * the rest, reversing the name pairs used at construction.
     */
    fun toBuilder(): SaleDraft =
        SaleDraft(id = id, shortCode = shortCode, saleDate = saleDate, registerId = registerId, userId = userId)
            .apply {
                // Inside apply, an unqualified status names the draft's own property, so this@Sale
                // is needed here. Unqualified right-hand names such as pickable, promoCode and
                // discount reach the Sale only while the draft has no member by that name.
                status = this@Sale.status
                source = this@Sale.source
                orderReference = this@Sale.sourceId
                customer = this@Sale.customer
                externalRef = this@Sale.note
                taxInclusive = pickable
                receiptDetail = this@Sale.receiptDetail
                // Line items go through addItem one at a time, in their stored order, rather than
                // being assigned as a list.
                this@Sale.lineItems.forEach { this.addItem(it) }
                serviceFields = this@Sale.serviceFields
                note = promoCode
                saleLevelDiscount = discount
                calculatedSale = this@Sale.calculatedSale
                payments.addAll(this@Sale.payments)
                this.discounts.addAll(this@Sale.adjustments)
                warnings.addAll(this@Sale.customFields)
                exemptRateIds.addAll(removedTaxRateIds)
            }

    /**
     * Compares every stored property but not isFreshSale, which derives from them. The javaClass
     * check makes null and other types unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Sale
        if (pickable != other.pickable) return false
        if (id != other.id) return false
        if (status != other.status) return false
        if (source != other.source) return false
        if (sourceId != other.sourceId) return false
        if (saleDate != other.saleDate) return false
        if (registerId != other.registerId) return false
        if (customer != other.customer) return false
        if (userId != other.userId) return false
        if (note != other.note) return false
        if (shortCode != other.shortCode) return false
        if (lineItems != other.lineItems) return false
        if (receiptDetail != other.receiptDetail) return false
        if (payments != other.payments) return false
        if (adjustments != other.adjustments) return false
        if (customFields != other.customFields) return false
        if (serviceFields != other.serviceFields) return false
        if (promoCode != other.promoCode) return false
        if (discount != other.discount) return false
        if (removedTaxRateIds != other.removedTaxRateIds) return false
        if (calculatedSale != other.calculatedSale) return false
        return true
    }

    /**
     * Mirrors equals field by field, starting from pickable, so equal sales hash equally. A new
     * property must be added to equals, hashCode, toString and toBuilder together.
     */
    override fun hashCode(): Int {
        var result = pickable?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (sourceId?.hashCode() ?: 0)
        result = 31 * result + saleDate.hashCode()
        result = 31 * result + registerId.hashCode()
        result = 31 * result + (customer?.hashCode() ?: 0)
        result = 31 * result + userId.hashCode()
        result = 31 * result + (note?.hashCode() ?: 0)
        result = 31 * result + shortCode.hashCode()
        result = 31 * result + lineItems.hashCode()
        result = 31 * result + (receiptDetail?.hashCode() ?: 0)
        result = 31 * result + payments.hashCode()
        result = 31 * result + adjustments.hashCode()
        result = 31 * result + customFields.hashCode()
        result = 31 * result + (serviceFields?.hashCode() ?: 0)
        result = 31 * result + (promoCode?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + removedTaxRateIds.hashCode()
        result = 31 * result + (calculatedSale?.hashCode() ?: 0)
        return result
    }

    /**
     * Non-null strings are quoted and nullable ones are printed bare, so a missing source shows as
     * null. isFreshSale follows the stored properties.
     */
    override fun toString(): String =
        "Sale(id='$id', status=$status, source=$source, sourceId=$sourceId, saleDate=$saleDate, " +
            "registerId='$registerId', customer=$customer, userId='$userId', note=$note, " +
            "shortCode='$shortCode', pickable=$pickable, lineItems=$lineItems, receiptDetail=$receiptDetail, " +
            "payments=$payments, adjustments=$adjustments, customFields=$customFields, " +
            "serviceFields=$serviceFields, promoCode=$promoCode, discount=$discount, " +
            "removedTaxRateIds=$removedTaxRateIds, calculatedSale=$calculatedSale, isFreshSale=$isFreshSale)"

    /**
     * Both fields are non-null in the primary constructor. The internal constructor runs
     * checkSeenFields first and then applies !! to id and email, so a null that passes the check
     * fails with NullPointerException.
     */
    @Serializable(with = ReceiptDetailSerializer::class)
    data class ReceiptDetail(
        val id: String,
        val email: String,
    ) {
        /** What ReceiptDetailSerializer read: id and email are both required. */
        internal constructor(seen: Int, id: String?, email: String?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
            this(id.also { checkSeenFields(seen, 3, ReceiptDetailSerializer.descriptor) }!!, email!!)

        /**
         * Writes id and email as string elements 0 and 1, without null handling, since both are
         * non-null.
         */
        companion object {
            /** Writes the fields of [self] in element order. */
            fun `write$Self`(self: ReceiptDetail, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                output.encodeStringElement(serialDesc, 0, self.id)
                output.encodeStringElement(serialDesc, 1, self.email)
            }
        }
    }

    @Serializable
    sealed class SaleLevelDiscount {

        @Serializable(with = PercentageSerializer::class)
        data class Percentage(
            @Serializable(with = DecimalSerializer::class)
            val percentage: BigDecimal,
        ) : SaleLevelDiscount()

        /**
         * As in ReceiptDetail, checkSeenFields runs before the !! on amount.
         */
        @Serializable(with = FixedAmountSerializer::class)
        data class FixedAmount(
            @Serializable(with = DecimalSerializer::class)
            val amount: BigDecimal,
        ) : SaleLevelDiscount() {
            /** What FixedAmountSerializer read: amount is required. */
            internal constructor(seen: Int, amount: BigDecimal?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
                this(amount.also { checkSeenFields(seen, 1, FixedAmountSerializer.descriptor) }!!)

            /**
             * Writes amount as element 0 through DecimalSerializer, the same serializer its
             * property annotation names.
             */
            companion object {
                /** Writes the fields of [self] in element order. */
                fun `write$Self`(self: FixedAmount, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    output.encodeSerializableElement(serialDesc, 0, DecimalSerializer, self.amount)
                }
            }
        }
    }
}
