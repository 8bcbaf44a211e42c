/*
 * A supplier's name, optional code and supply price, and a view-permission flag.
 */
package inventory.report

import java.math.BigDecimal

data class SupplierInfo(
    val name: String,
    val code: String?,
    val supplyPriceValue: BigDecimal?,
    val hasViewSupplyPricePermission: Boolean,
)
