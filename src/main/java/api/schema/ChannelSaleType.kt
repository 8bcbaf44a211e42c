package api.schema

import l2.K_2

public object ChannelSaleType {
  /**
   * Separate from SaleEntityType; the two share no type references.
   */
  public val type: K_2 = K_2(
    "ChannelSale",
    listOf(),
    listOf(),
    listOf()
  )
}
