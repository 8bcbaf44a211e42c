/*
 * Holds one shared DecimalType named LSPCProduct, built with three empty lists.
 */
package api.schema

import schemaapi.DecimalType

abstract class LspcProductType {
    companion object {
        val type = DecimalType(
            "LSPCProduct",
            listOf(),
            listOf(),
            listOf()
        )
    }
}
