/*
 * Pairs an outlet id with a decimal count of items sold there.
 */
package app.sales.api

import java.math.BigDecimal

data class ItemsSoldByOutlet(
    val outletId: String,
    val itemsSoldCount: BigDecimal
)
