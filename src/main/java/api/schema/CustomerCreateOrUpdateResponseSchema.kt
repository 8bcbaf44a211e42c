package api.schema

import l2.K_2

/**
 * This is initialized once on the first access to the object and shared afterwards.
 */
object CustomerCreateOrUpdateResponseSchema {
    val schema = K_2("CustomerCreateOrUpdateResponse", emptyList(), emptyList(), emptyList())
    // The same type under the name its readers use.
    val type get() = schema
}
