/*
 * Exposes object type OutletAttributes, built by K_2 with three empty lists.
 */
package api.schema

import com.apollographql.apollo.api.ObjectType
import l2.K_2

public object OutletAttributesType {
  public val type: ObjectType = K_2(
    "OutletAttributes",
    listOf(),
    listOf(),
    listOf()
  )
}
