package api.schema

import l2.G_2

public object BaseTagType {
  /**
   * Built with G_2, unlike the other types here, which use K_2.
   */
  public val type: G_2 = G_2(
    "BaseTag",
    listOf(),
    listOf(),
    listOf()
  )
}
