/*
 * Collects products, outlets, SKU images and custom fields into one P_2 result.
 */
package app.products

import java.util.ArrayList

import l2.P_2

data class QueryData(
    val products: Products?,
    val outlets: Outlets?,
    val skuImages: List<SkuImageNode?>?,
    val customFields: List<CustomFieldNode>): P_2 {

    override fun toString(): String =
        "Data(products=$products, outlets=$outlets, skuImages=$skuImages, customFields=$customFields)"
}
