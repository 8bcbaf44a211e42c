/*
 * Pairs an outlet name with its count of items sold.
 */
package inventory.report

import java.math.BigDecimal

data class ItemsSold(
    val outletName: String,
    val itemsSoldCount: BigDecimal,
)
