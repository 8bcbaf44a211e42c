/*
 * Exposes object type Channel, built by K_2 with three empty lists.
 */
package api.schema

import com.apollographql.apollo.api.ObjectType
import l2.K_2

public object ChannelType {
  public val type: ObjectType = K_2(
    "Channel",
    listOf(),
    listOf(),
    listOf()
  )
}
