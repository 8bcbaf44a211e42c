package api.schema

/**
 * Has no members of its own, so only the companion value is usable.
 */
@Suppress("SpellCheckingInspection")
abstract class StockTransferLineItemType {
  companion object {
    /**
     * This name string must match the schema type name exactly.
     */
    val type = l2.K_2("StockTransferLineItem", listOf(), listOf(), listOf())
      // The same type under the name its readers use.
    val schema get() = type
  }
}
