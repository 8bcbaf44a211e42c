/*
 * Exposes object type Contact, built by K_2 with three empty lists.
 */
package api.schema

import com.apollographql.apollo.api.ObjectType
import l2.K_2

public object ContactType {
  public val type: ObjectType = K_2(
    "Contact",
    listOf(),
    listOf(),
    listOf()
  )
}
