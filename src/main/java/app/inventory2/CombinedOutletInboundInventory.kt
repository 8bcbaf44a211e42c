/*
 * Holds one query result: the outlet, which may be null, and its list of inbound inventory
 * entries.
 */
package app.inventory2

data class CombinedOutletInboundInventory(
  val outlet: Outlet?,
  val inboundInventory: List<InboundInventory>,
) {
  override fun toString(): String =
    with(StringBuilder("CombinedOutletInboundInventory(outlet=")) {
      append(outlet)
      append(", inboundInventory=")
      append(inboundInventory)
      append(")")
      toString()
    }
}
