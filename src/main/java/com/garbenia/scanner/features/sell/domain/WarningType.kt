package com.garbenia.scanner.features.sell.domain

import android.content.res.Resources
import com.garbenia.scanner.R
import app.serial.DecimalSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Only line-item warnings resolve their own messages. SaleDiscount subtypes define no message
 * lookup.
 */
object WarningType {

    // The JSON "code" field selects the subtype.
    @Serializable
    @JsonClassDiscriminator("code")
    sealed class LineItem {

        /**
         * Each subtype maps to a fixed localized string. Payload values are not part of the text.
         */
        abstract fun getErrorMessage(resources: Resources): String

        /**
         * Each SerialName must equal the "code" value in the JSON exactly. Renaming one stops that
         * code from decoding to this subtype.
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
         * The payload sits under a nested "data" object. The message shown never includes
         * minimumAllowableValue.
         */
        @Serializable
        @SerialName("override_amount_exceeds_roles_maximum")
        data class ExceedLimit(
            val data: Data
        ) : LineItem() {
            @Serializable
            data class Data(
                @Serializable(with = DecimalSerializer::class)
                val minimumAllowableValue: BigDecimal
            )

            override fun getErrorMessage(resources: Resources): String {
                return resources.getString(R.string.error_override_exceeds_limit)
            }
        }

        @Serializable
        @SerialName("overrides_not_permitted_by_role")
        data object OverrideNotAllowed : LineItem() {
            override fun getErrorMessage(resources: Resources): String {
                return resources.getString(R.string.error_discounts_not_permitted)
            }
        }

    }

    // The JSON "code" field selects the subtype.
    @Serializable
    @JsonClassDiscriminator("code")
    sealed class SaleDiscount {

        @Serializable
        @SerialName("discount_not_permitted_by_role")
        data object DiscountNotAllowed : SaleDiscount()

        @Serializable
        @SerialName("discount_amount_greater_than_sale_total")
        data class ExceedSaleTotal(
            val data: Data
        ) : SaleDiscount() {
            @Serializable
            data class Data(
                @Serializable(with = DecimalSerializer::class)
                val maxDiscountAmount: BigDecimal
            )
        }

        @Serializable
        @SerialName("discount_amount_exceeds_roles_maximum")
        data class ExceedsLimit(
            val data: Data
        ) : SaleDiscount() {
            @Serializable
            data class Data(
                @Serializable(with = DecimalSerializer::class)
                val maxDiscountPercentage: BigDecimal
            )
        }
    }
}
