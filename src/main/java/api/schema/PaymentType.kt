package api.schema

import l2.K_2

public object PaymentType {
  /**
   * Named "Payment"; the name "PaymentType" belongs to PaymentMethodType.
   */
  public val type: K_2 = K_2(
    "Payment",
    listOf(),
    listOf(),
    listOf()
  )
}
