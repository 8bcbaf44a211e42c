package com.garbenia.scanner.features.sell.domain

import java.math.BigDecimal
import java.util.ArrayList

/**
 * Only identity, name, SKU, original price and taxability are fixed at construction; the other
 * fields are null or default until set.
 */
class SaleLine(
    val id: String,
    val productId: String,
    val name: String,
    val sku: String?,
    val originalPrice: BigDecimal,
    val taxable: Boolean,
) {
    var discount: BigDecimal? = null
    var tax: BigDecimal? = null
    var taxId: String? = null
    var fulfilmentType: LineItem.FulfilmentType? = null
    var priceSet: Boolean = false
    var lineTotal: BigDecimal? = null
    var status: String? = null
    var reference: String? = null
    var quantity: BigDecimal = BigDecimal.ONE
    var note: String = ""
    // A product's line sets these under the names below; LineItem reads the salesperson, SKU and thumbnail from
    // taxId, status and reference.
    var sellerId: String? by this::taxId
    var productCode: String? by this::status
    var imageUrl: String? by this::reference

    val adjustments: ArrayList<CustomField> = ArrayList()
}
