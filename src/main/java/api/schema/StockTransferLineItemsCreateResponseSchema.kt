/*
 * Holds a single K_2 value for "StockTransferLineItemsCreateResponse", built once with empty
 * lists.
 */
package api.schema

import l2.K_2

object StockTransferLineItemsCreateResponseSchema {
    val schema = K_2("StockTransferLineItemsCreateResponse", emptyList(), emptyList(), emptyList())
}
