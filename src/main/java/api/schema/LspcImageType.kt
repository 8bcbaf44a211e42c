/*
 * Holds one shared DecimalType named LSPCImage, built with three empty lists.
 */
package api.schema

import schemaapi.DecimalType

abstract class LspcImageType {
    companion object {
        val type = DecimalType(
            "LSPCImage",
            listOf(),
            listOf(),
            listOf()
        )
    }
}
