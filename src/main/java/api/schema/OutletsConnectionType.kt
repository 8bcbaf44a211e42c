package api.schema

import l2.K_2

public object OutletsConnectionType {
  /**
   * Named "OutletsConnection", plural, unlike the OutletType name "Outlet".
   */
  public val type: K_2 = K_2(
    "OutletsConnection",
    listOf(),
    listOf(),
    listOf()
  )
}
