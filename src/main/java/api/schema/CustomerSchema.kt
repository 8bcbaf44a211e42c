package api.schema

import l2.K_2

/**
 * The K_2 name string matches the object name with Schema dropped.
 */
object CustomerSchema {
    val schema = K_2("Customer", emptyList(), emptyList(), emptyList())
    // The same type under the name its readers use.
    val type get() = schema
}
