package app.catalog.adapter

/**
 * The selling flags of an outlet: whether to prompt for a customer and to warn on low stock.
 */
data class Attributes(
  val addCustomerPrompt: Boolean,
  val lowStockWarning: Boolean,
)
