/*
 * Models sale warnings as two sealed hierarchies decoded from JSON, one for line items and one for
 * sale-level discounts, where the "code" value picks the subtype by its SerialName. Warnings
 * without details are data objects, and those with a limit wrap a Data holding one BigDecimal that
 * goes through DecimalSerializer. Each custom-serialized class has an internal constructor taking
 * a seen count, a nullable field and a Nothing? marker, plus a companion write$Self that encodes
 * element 0. Only line item warnings have getErrorMessage, which maps them to Android string
 * resources.
 */
package com.garbenia.scanner.features.sell.domain

import android.content.res.Resources
import com.garbenia.scanner.R
import app.serial.DecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import sale.serial.checkSeenFields

object WarningType {

    // The JSON "code" field selects the subtype.
    @Serializable
    @JsonClassDiscriminator("code")
    sealed class LineItem {

        /**
         * Each subtype returns its own resource string, so the caller must pass the Resources in
         * use and the text follows its configuration.
         */
        abstract fun getErrorMessage(resources: Resources): String

        /**
         * For example, a payload whose code is "line_item_discount_exceeds_roles_maximum" decodes
         * to this object, which carries no other fields.
         */
        @Serializable
        @SerialName("line_item_discount_exceeds_roles_maximum")
        data object ExceedDiscountLimit : LineItem() {
            override fun getErrorMessage(resources: Resources): String {
                return resources.getString(R.string.error_discount_exceeds_limit)
            }
        }

        @Serializable
        @SerialName("line_item_discounts_not_permitted_by_role")
        data object DiscountNotAllowed : LineItem() {
            override fun getErrorMessage(resources: Resources): String {
                return resources.getString(R.string.error_discounts_not_permitted)
            }
        }


        /**
         * Unlike the data objects, this subtype uses ExceedLimitSerializer rather than a generated
         * serializer, and its details sit in a nested Data.
         */
        @Serializable(with = ExceedLimitSerializer::class)
        @SerialName("override_amount_exceeds_roles_maximum")
        data class ExceedLimit(
            val data: Data
        ) : LineItem() {
            /**
             * In the internal constructor below, also runs checkSeenFields with the seen count, 1
             * and the serializer's descriptor before !! unwraps the value. A null value that gets
             * past that call ends in a NullPointerException.
             */
            @Serializable(with = LineItemExceedLimitDataSerializer::class)
            data class Data(
                @Serializable(with = DecimalSerializer::class)
                val minimumAllowableValue: BigDecimal
            ) {
                /** What LineItemExceedLimitDataSerializer read: minimumAllowableValue is required. */
                internal constructor(seen: Int, minimumAllowableValue: BigDecimal?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
                    this(minimumAllowableValue.also { checkSeenFields(seen, 1, LineItemExceedLimitDataSerializer.descriptor) }!!)

                /**
                 * write$Self writes only element 0, which matches the single field passed as 1 to
                 * checkSeenFields when reading.
                 */
                companion object {
                    /** Writes the fields of [self] in element order. */
                    fun `write$Self`(self: Data, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                        output.encodeSerializableElement(serialDesc, 0, DecimalSerializer, self.minimumAllowableValue)
                    }
                }
            }

            override fun getErrorMessage(resources: Resources): String {
                return resources.getString(R.string.error_override_exceeds_limit)
            }
        }

        /**
         * A code of "overrides_not_permitted_by_role" decodes to this object.
         */
        @Serializable
        @SerialName("overrides_not_permitted_by_role")
        data object OverrideNotAllowed : LineItem() {
            /**
             * This object uses the same string resource as DiscountNotAllowed, so both show the
             * same text.
             */
            override fun getErrorMessage(resources: Resources): String {
                return resources.getString(R.string.error_discounts_not_permitted)
            }
        }

    }

    // The JSON "code" field selects the subtype.
    @Serializable
    @JsonClassDiscriminator("code")
    sealed class SaleDiscount {

        /**
         * The serial name differs from the line item DiscountNotAllowed, so the two hierarchies
         * never share a code string even though they share a Kotlin name.
         */
        @Serializable
        @SerialName("discount_not_permitted_by_role")
        data object DiscountNotAllowed : SaleDiscount()

        /**
         * The nesting has two levels: this class requires a data element, and its Data then
         * requires maxDiscountAmount. Each level checks its own seen count against its own
         * descriptor.
         */
        @Serializable(with = SaleDiscountExceedSaleTotalSerializer::class)
        @SerialName("discount_amount_greater_than_sale_total")
        data class ExceedSaleTotal(
            val data: Data
        ) : SaleDiscount() {
            /** What SaleDiscountExceedSaleTotalSerializer read: data is required. */
            internal constructor(seen: Int, data: Data?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
                this(data.also { checkSeenFields(seen, 1, SaleDiscountExceedSaleTotalSerializer.descriptor) }!!)

            /**
             * Element 0 goes through SaleDiscountExceedSaleTotalDataSerializer, so the nested Data
             * is written by its own serializer rather than inline.
             */
            companion object {
                /** Writes the fields of [self] in element order. */
                fun `write$Self`(self: ExceedSaleTotal, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                    output.encodeSerializableElement(serialDesc, 0, SaleDiscountExceedSaleTotalDataSerializer, self.data)
                }
            }

            @Serializable(with = SaleDiscountExceedSaleTotalDataSerializer::class)
            data class Data(
                @Serializable(with = DecimalSerializer::class)
                val maxDiscountAmount: BigDecimal
            ) {
                /** What SaleDiscountExceedSaleTotalDataSerializer read: maxDiscountAmount is required. */
                internal constructor(seen: Int, maxDiscountAmount: BigDecimal?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
                    this(maxDiscountAmount.also { checkSeenFields(seen, 1, SaleDiscountExceedSaleTotalDataSerializer.descriptor) }!!)

                /**
                 * As with the other Data writers, it writes one element, at index 0, using
                 * DecimalSerializer.
                 */
                companion object {
                    /** Writes the fields of [self] in element order. */
                    fun `write$Self`(self: Data, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                        output.encodeSerializableElement(serialDesc, 0, DecimalSerializer, self.maxDiscountAmount)
                    }
                }
            }
        }

        /**
         * This is selected by "discount_amount_exceeds_roles_maximum". Unlike ExceedSaleTotal, its
         * limit is held as a percentage field, not an amount.
         */
        @Serializable(with = ExceedsLimitSerializer::class)
        @SerialName("discount_amount_exceeds_roles_maximum")
        data class ExceedsLimit(
            val data: Data
        ) : SaleDiscount() {
            @Serializable(with = ExceedsLimitDataSerializer::class)
            data class Data(
                @Serializable(with = DecimalSerializer::class)
                val maxDiscountPercentage: BigDecimal
            ) {
                /** What ExceedsLimitDataSerializer read: maxDiscountPercentage is required. */
                internal constructor(seen: Int, maxDiscountPercentage: BigDecimal?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
                    this(maxDiscountPercentage.also { checkSeenFields(seen, 1, ExceedsLimitDataSerializer.descriptor) }!!)

                /**
                 * Writes maxDiscountPercentage as element 0 through DecimalSerializer, which
                 * matches the count of 1 that ExceedsLimitDataSerializer checks on read.
                 */
                companion object {
                    /** Writes the fields of [self] in element order. */
                    fun `write$Self`(self: Data, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                        output.encodeSerializableElement(serialDesc, 0, DecimalSerializer, self.maxDiscountPercentage)
                    }
                }
            }
        }
    }
}
