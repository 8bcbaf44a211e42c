/*
 * Holds a single K_2 value for "ProductImage", built once with empty lists.
 */
package api.schema

import l2.K_2

object ProductImageSchema {
    val schema = K_2("ProductImage", emptyList(), emptyList(), emptyList())
}
