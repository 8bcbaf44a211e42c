package api.schema

import com.apollographql.apollo.api.ObjectType
import l2.K_2

/**
 * Exposes object type Payment, built by K_2 with three empty lists.
 */
public object PaymentType {
  public val type: ObjectType = K_2(
    "Payment",
    listOf(),
    listOf(),
    listOf()
  )
}
