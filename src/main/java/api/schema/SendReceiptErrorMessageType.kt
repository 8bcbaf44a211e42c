package api.schema

import l2.K_2

public object SendReceiptErrorMessageType {
  /**
   * Name only; created once on first access and then shared.
   */
  @JvmField public val type: K_2 = K_2(
    "SendReceiptErrorMessage",
    listOf(),
    listOf(),
    listOf()
  )
}
