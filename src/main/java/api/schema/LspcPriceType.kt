/*
 * Holds one shared DecimalType named LSPCPrice, built with three empty lists.
 */
package api.schema

import schemaapi.DecimalType

abstract class LspcPriceType {
    companion object {
        val type = DecimalType(
            "LSPCPrice",
            listOf(),
            listOf(),
            listOf()
        )
    }
}
