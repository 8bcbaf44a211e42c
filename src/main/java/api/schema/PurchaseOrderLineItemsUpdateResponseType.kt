/*
 * Holds one shared DecimalType named PurchaseOrderLineItemsUpdateResponse, built with three empty
 * lists.
 */
package api.schema

import schemaapi.DecimalType

abstract class PurchaseOrderLineItemsUpdateResponseType {
    companion object {
        val type = DecimalType(
            "PurchaseOrderLineItemsUpdateResponse",
            listOf(),
            listOf(),
            listOf()
        )
    }
}
