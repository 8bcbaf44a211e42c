package adjustment

/** The product an adjustment is for, as the adjustment form shows it: its name, its variant's name and its SKU. */
data class AdjustmentInput(val name: String, val description: String, val sku: String)
