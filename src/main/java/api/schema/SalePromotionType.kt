package api.schema

import l2.K_2

public object SalePromotionType {
  /**
   * Name only; all three list arguments are empty.
   */
  public val type: K_2 = K_2(
    "SalePromotion",
    listOf(),
    listOf(),
    listOf()
  )
}
