/*
 * Holds one sale line item as an immutable record of its product, people, quantity and return
 * flag. It also carries paired total and per-unit money amounts for discount, price, cost and tax,
 * plus tax components and promotions.
 */
package app.sale

import java.math.BigDecimal

/**
 * Equality covers all 23 properties. BigDecimal compares scale too, so a quantity of 1.0 and one
 * of 1.00 make two line items unequal. The ArrayList fields stay mutable, so editing them changes
 * hashCode after the item is put into a set or map.
 */
data class LineItem2(
    val id: String,
    val user: UserDetails?,
    val salesperson: Salesperson?,
    val product: Product?,
    val discountTotal: DiscountTotal2,
    val discountUnit: DiscountUnit2,
    val discountPercentageTaxInclusive: BigDecimal,
    val discountPercentageTaxExclusive: BigDecimal,
    val priceTotal: PriceTotal,
    val priceUnit: PriceUnit,
    val costTotal: CostTotal2,
    val costUnit: CostUnit2,
    val priceTaxInclusive: PriceTaxInclusive,
    val priceTotalTaxInclusive: PriceTotalTax,
    val taxTotal: TaxTotal2,
    val taxUnit: TaxUnit2,
    val taxComponents: ArrayList<TaxComponent2>,
    val quantity: BigDecimal,
    val note: String?,
    val isReturn: Boolean,
    val sequence: Int,
    val promotions: ArrayList<Promotion2>,
    val priceSet: Boolean
) {
    // Printed under the GraphQL type name.
    override fun toString(): String =
        "LineItem(id=$id, user=$user, salesperson=$salesperson, product=$product, " +
            "discountTotal=$discountTotal, discountUnit=$discountUnit, " +
            "discountPercentageTaxInclusive=$discountPercentageTaxInclusive, " +
            "discountPercentageTaxExclusive=$discountPercentageTaxExclusive, priceTotal=$priceTotal, " +
            "priceUnit=$priceUnit, costTotal=$costTotal, costUnit=$costUnit, " +
            "priceTaxInclusive=$priceTaxInclusive, priceTotalTaxInclusive=$priceTotalTaxInclusive, " +
            "taxTotal=$taxTotal, taxUnit=$taxUnit, taxComponents=$taxComponents, quantity=$quantity, " +
            "note=$note, isReturn=$isReturn, sequence=$sequence, promotions=$promotions, priceSet=$priceSet)"
}
