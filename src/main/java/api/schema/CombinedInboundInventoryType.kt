package api.schema

import l2.K_2

public object CombinedInboundInventoryType {
  /**
   * Independent of CombinedOutletInboundInventoryType; neither one lists the other.
   */
  public val type: K_2 = K_2(
    "CombinedInboundInventory",
    listOf(),
    listOf(),
    listOf()
  )
}
