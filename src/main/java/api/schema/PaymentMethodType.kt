package api.schema

import com.apollographql.apollo.api.ObjectType
import l2.K_2

/**
 * Exposes the object type named PaymentType, built by K_2 from empty lists.
 */
public object PaymentMethodType {
  public val type: ObjectType = K_2(
    "PaymentType",
    listOf(),
    listOf(),
    listOf()
  )
}
