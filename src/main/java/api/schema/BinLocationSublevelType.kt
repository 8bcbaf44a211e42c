/*
 * Exposes object type BinLocationSublevel, built by K_2 from three empty lists.
 */
package api.schema

import com.apollographql.apollo.api.ObjectType
import l2.K_2

public object BinLocationSublevelType {
  public val type: ObjectType = K_2(
    "BinLocationSublevel",
    listOf(),
    listOf(),
    listOf()
  )
}
