package inventory

import java.math.BigDecimal

/**
 * A product's price figures as the lightbox's pricing reads them (built by b_2.f from a ProductSummary): retail price
 * excluding and including tax, each with its base amount, the lowest and highest supplier price (a supplier with no
 * price counts as zero; no suppliers fall back to the supply price, then zero), the two display flags and the
 * supply price.
 */
data class VariantItem(
    val priceExcludingTax: BigDecimal?,
    val basePriceExcludingTax: BigDecimal?,
    val priceIncludingTax: BigDecimal?,
    val basePriceIncludingTax: BigDecimal?,
    val minSupplierPrice: BigDecimal,
    val maxSupplierPrice: BigDecimal,
    val secondaryFlag: Boolean,
    val primaryFlag: Boolean,
    val supplyPrice: BigDecimal?,
)
