/*
 * Holds one shared DecimalType named InventoryLevels, built with three empty lists.
 */
package api.schema

import schemaapi.DecimalType

abstract class InventoryLevelsType {
    companion object {
        val type = DecimalType(
            "InventoryLevels",
            listOf(),
            listOf(),
            listOf()
        )
    }
}
