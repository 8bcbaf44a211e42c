/*
 * An outlet's name and id, optional inventory level, inbound stock and sublocations.
 */
package inventory.report

import java.math.BigDecimal

data class Outlet(
    val name: String,
    val id: String,
    val inventoryLevel: BigDecimal?,
    val inboundInventory: List<InboundInventory>?,
    val locations: List<LocationSublevel>,
)
