/*
 * Exposes the SendReceiptResponse schema type to Java as a static field, not a getter.
 */
package api.schema

@Suppress("SpellCheckingInspection")
abstract class SendReceiptResponseType {
  companion object {
    @JvmField val type = l2.K_2("SendReceiptResponse", listOf(), listOf(), listOf())
  }
}
