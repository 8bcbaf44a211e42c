/*
 * Holds a single K_2 value for "CustomerGroup", built once with empty lists.
 */
package api.schema

import l2.K_2

object CustomerGroupSchema {
    val schema = K_2("CustomerGroup", emptyList(), emptyList(), emptyList())
}
