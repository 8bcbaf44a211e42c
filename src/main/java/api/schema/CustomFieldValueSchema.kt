/*
 * Holds a single G_2 value for "CustomFieldValue", built once with three empty lists.
 */
package api.schema

import l2.G_2

object CustomFieldValueSchema {
    val schema = G_2("CustomFieldValue", emptyList(), emptyList(), emptyList())
}
