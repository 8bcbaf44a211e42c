package api.schema

import l2.K_2

public object CombinedOutletInboundInventoryType {
  /**
   * A distinct name; it does not reference CombinedInboundInventoryType.
   */
  public val type: K_2 = K_2(
    "CombinedOutletInboundInventory",
    listOf(),
    listOf(),
    listOf()
  )
}
