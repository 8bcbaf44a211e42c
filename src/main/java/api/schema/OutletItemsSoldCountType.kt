package api.schema

import l2.K_2

public object OutletItemsSoldCountType {
  /**
   * No entries in any of the three lists; only the name is set.
   */
  @JvmField public val type: K_2 = K_2(
    "OutletItemsSoldCount",
    listOf(),
    listOf(),
    listOf()
  )
}
