package api.schema

@Suppress("SpellCheckingInspection")
abstract class StockTransferType {
  companion object {
    /**
     * Each argument name is passed twice and must match the schema spelling.
     */
    val offsetArg = j6.a_2.e("offset", "name", "offset")

    val limitArg = j6.a_2.e("limit", "name", "limit")

    val type = l2.K_2("StockTransfer", listOf(), listOf(), listOf())
      // The same type under the name its readers use.
    val schema get() = type
  }
}
