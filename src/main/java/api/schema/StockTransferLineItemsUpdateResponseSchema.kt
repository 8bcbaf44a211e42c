/*
 * Holds a single K_2 value for "StockTransferLineItemsUpdateResponse", built once with empty
 * lists.
 */
package api.schema

import l2.K_2

object StockTransferLineItemsUpdateResponseSchema {
    val schema = K_2("StockTransferLineItemsUpdateResponse", emptyList(), emptyList(), emptyList())
}
