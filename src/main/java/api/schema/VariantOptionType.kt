/*
 * Holds one shared DecimalType named VariantOption, built with three empty lists.
 */
package api.schema

import schemaapi.DecimalType

abstract class VariantOptionType {
    companion object {
        val type = DecimalType(
            "VariantOption",
            listOf(),
            listOf(),
            listOf()
        )
    }
}
