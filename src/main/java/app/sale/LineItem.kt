package app.sale

import java.math.BigDecimal

/**
 * User, salesperson, product and note may be null. taxComponents and promotions hold what
 * ReturnSaleAdapter reads (TaxSummaryAdapter, PromotionAmountAdapter).
 */
data class LineItem(
    val id: String,
    val user: UserWithImageSource?,
    val salesperson: Salesperson2?,
    val product: Product2?,
    val discountTotal: DiscountTotal,
    val discountUnit: DiscountUnit,
    val discountPercentageTaxInclusive: BigDecimal,
    val discountPercentageTaxExclusive: BigDecimal,
    val priceTotal: PriceTotal2,
    val priceUnit: PriceUnit2,
    val costTotal: CostTotal,
    val costUnit: CostUnit,
    val priceTaxInclusive: PriceTaxInclusive2,
    val priceTotalTaxInclusive: PriceTotalTaxInclusive1,
    val taxTotal: TaxTotal,
    val taxUnit: TaxUnit,
    val taxComponents: ArrayList<TaxComponent>,
    val quantity: BigDecimal,
    val note: String?,
    val isReturn: Boolean,
    val sequence: Int,
    val promotions: ArrayList<PromotionWithAmount>,
    val priceSet: Boolean
)
