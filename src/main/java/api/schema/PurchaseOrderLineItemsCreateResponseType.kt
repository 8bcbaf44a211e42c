package api.schema

import schemaapi.DecimalType

abstract class PurchaseOrderLineItemsCreateResponseType {
    companion object {
        /**
         * Shared descriptor; its schema name must match the response type exactly.
         */
        val type = DecimalType(
            "PurchaseOrderLineItemsCreateResponse",
            listOf(),
            listOf(),
            listOf()
        )
        // The same type under the name its readers use.
    val schema get() = type
  }
}
