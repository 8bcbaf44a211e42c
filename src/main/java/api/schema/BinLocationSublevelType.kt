package api.schema

import l2.K_2

public object BinLocationSublevelType {
  /**
   * Name only; unlike BrandType, it lists no other type.
   */
  public val type: K_2 = K_2(
    "BinLocationSublevel",
    listOf(),
    listOf(),
    listOf()
  )
}
