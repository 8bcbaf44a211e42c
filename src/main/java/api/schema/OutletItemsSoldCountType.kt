/*
 * Exposes object type OutletItemsSoldCount to Java as a static field via @JvmField.
 */
package api.schema

import com.apollographql.apollo.api.ObjectType
import l2.K_2

public object OutletItemsSoldCountType {
  @JvmField public val type: ObjectType = K_2(
    "OutletItemsSoldCount",
    listOf(),
    listOf(),
    listOf()
  )
}
