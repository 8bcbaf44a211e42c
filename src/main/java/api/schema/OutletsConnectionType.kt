/*
 * Exposes object type OutletsConnection, built by K_2 with three empty lists.
 */
package api.schema

import com.apollographql.apollo.api.ObjectType
import l2.K_2

public object OutletsConnectionType {
  public val type: ObjectType = K_2(
    "OutletsConnection",
    listOf(),
    listOf(),
    listOf()
  )
}
