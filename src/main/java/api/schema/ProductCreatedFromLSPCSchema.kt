/*
 * Holds a single K_2 value for "ProductCreatedFromLSPC", built once with empty lists.
 */
package api.schema

import l2.K_2

object ProductCreatedFromLSPCSchema {
    val schema = K_2("ProductCreatedFromLSPC", emptyList(), emptyList(), emptyList())
}
