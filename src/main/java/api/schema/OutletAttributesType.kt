package api.schema

import l2.K_2

public object OutletAttributesType {
  /**
   * The name string is the object name minus its Type suffix.
   */
  public val type: K_2 = K_2(
    "OutletAttributes",
    listOf(),
    listOf(),
    listOf()
  )
}
