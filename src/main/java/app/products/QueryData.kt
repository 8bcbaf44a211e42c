package app.products

import java.util.ArrayList

import l2.P_2 as PromoCode

/**
 * Products, outlets and skuImages may be null, but customFields is always present.
 */
data class QueryData(
    val products: Products?,
    val outlets: Outlets?,
    val skuImages: List<SkuImageNode?>?,
    val customFields: List<CustomFieldNode>): PromoCode {

    override fun toString(): String =
        "Data(products=$products, outlets=$outlets, skuImages=$skuImages, customFields=$customFields)"
}
