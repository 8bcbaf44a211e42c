package api.schema

import graphapi.DecimalType

/**
 * Shares its interface entry with SupplierListItemSchema; other lists empty.
 */
object SupplierSchema {
  @JvmField val schema: DecimalType = DecimalType(
      "Supplier",
      emptyList(),
      // implemented interfaces
      listOf(BaseSupplierType.baseSupplierType),
      emptyList()
  )
    // The same type under the name its readers use.
    val type get() = schema
}
