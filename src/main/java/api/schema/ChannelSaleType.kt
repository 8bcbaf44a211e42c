/*
 * Exposes object type ChannelSale, built by K_2 with three empty lists.
 */
package api.schema

import com.apollographql.apollo.api.ObjectType
import l2.K_2

public object ChannelSaleType {
  public val type: ObjectType = K_2(
    "ChannelSale",
    listOf(),
    listOf(),
    listOf()
  )
}
