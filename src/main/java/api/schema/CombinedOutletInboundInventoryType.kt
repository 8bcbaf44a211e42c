/*
 * Exposes object type CombinedOutletInboundInventory, built by K_2 from three empty lists each.
 */
package api.schema

import com.apollographql.apollo.api.ObjectType
import l2.K_2

public object CombinedOutletInboundInventoryType {
  public val type: ObjectType = K_2(
    "CombinedOutletInboundInventory",
    listOf(),
    listOf(),
    listOf()
  )
}
