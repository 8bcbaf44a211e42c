/*
 * Exposes object type Brand; K_2's second list holds BaseBrandType.baseBrandType.
 */
package api.schema

import com.apollographql.apollo.api.ObjectType
import l2.K_2

public object BrandType {
  public val type: ObjectType = K_2(
    "Brand",
    listOf(),
    listOf(BaseBrandType.baseBrandType),
    listOf()
  )
}
