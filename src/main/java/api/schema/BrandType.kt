package api.schema

import l2.K_2

public object BrandType {
  /**
   * Reads BaseBrandType.type while initializing, so that object initializes first.
   */
  public val type: K_2 = K_2(
    "Brand",
    listOf(),
    listOf(BaseBrandType.baseBrandType),
    listOf()
  )
}
