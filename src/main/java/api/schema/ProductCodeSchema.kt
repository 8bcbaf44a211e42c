/*
 * Holds a single K_2 value for "ProductCode", built once with empty lists.
 */
package api.schema

import l2.K_2

object ProductCodeSchema {
    val schema = K_2("ProductCode", emptyList(), emptyList(), emptyList())
}
