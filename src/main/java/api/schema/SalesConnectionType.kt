package api.schema

import l2.K_2

public object SalesConnectionType {
  /**
   * Lists nothing in any argument, so it holds no other type.
   */
  public val type: K_2 = K_2(
    "SalesConnection",
    listOf(),
    listOf(),
    listOf()
  )
}
