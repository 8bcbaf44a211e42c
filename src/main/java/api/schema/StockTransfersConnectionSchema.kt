package api.schema

import l2.K_2

/**
 * The name passed to K_2 is the object name without the Schema suffix.
 */
object StockTransfersConnectionSchema {
    val schema = K_2("StockTransfersConnection", emptyList(), emptyList(), emptyList())
    // The same type under the name its readers use.
    val type get() = schema
}
