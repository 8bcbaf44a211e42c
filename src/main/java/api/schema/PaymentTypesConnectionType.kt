package api.schema

import l2.K_2

public object PaymentTypesConnectionType {
  /**
   * Plural name, distinct from both the "Payment" and "PaymentType" names.
   */
  public val type: K_2 = K_2(
    "PaymentTypesConnection",
    listOf(),
    listOf(),
    listOf()
  )
}
