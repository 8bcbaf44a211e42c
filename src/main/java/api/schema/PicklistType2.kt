/*
 * Exposes the object type named Picklist, built by K_2 with empty lists.
 */
package api.schema

import com.apollographql.apollo.api.ObjectType
import l2.K_2

public object PicklistType2 {
  public val type: ObjectType = K_2(
    "Picklist",
    listOf(),
    listOf(),
    listOf()
  )
}
