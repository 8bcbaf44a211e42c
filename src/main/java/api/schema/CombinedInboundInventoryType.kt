/*
 * Exposes object type CombinedInboundInventory, built by K_2 from three empty lists.
 */
package api.schema

import com.apollographql.apollo.api.ObjectType
import l2.K_2

public object CombinedInboundInventoryType {
  public val type: ObjectType = K_2(
    "CombinedInboundInventory",
    listOf(),
    listOf(),
    listOf()
  )
}
