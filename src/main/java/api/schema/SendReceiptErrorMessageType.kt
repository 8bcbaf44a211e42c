/*
 * Exposes object type SendReceiptErrorMessage to Java as a static field via @JvmField.
 */
package api.schema

import com.apollographql.apollo.api.ObjectType
import l2.K_2

public object SendReceiptErrorMessageType {
  @JvmField public val type: ObjectType = K_2(
    "SendReceiptErrorMessage",
    listOf(),
    listOf(),
    listOf()
  )
}
