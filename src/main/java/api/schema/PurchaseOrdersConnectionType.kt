package api.schema

import schemaapi.DecimalType

abstract class PurchaseOrdersConnectionType {
    companion object {
        /**
         * One descriptor per schema type, built once with the companion.
         */
        @JvmField val type = DecimalType(
            "PurchaseOrdersConnection",
            listOf(),
            listOf(),
            listOf()
        )
        // The same type under the name its readers use.
    val schema get() = type
  }
}
