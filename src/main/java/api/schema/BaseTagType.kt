/*
 * Exposes interface type BaseTag, built by G_2 with three empty lists.
 */
package api.schema

import com.apollographql.apollo.api.InterfaceType
import l2.G_2

public object BaseTagType {
  public val type: InterfaceType = G_2(
    "BaseTag",
    listOf(),
    listOf(),
    listOf()
  )
}
