/*
 * Holds one shared DecimalType named UsersConnection, built with three empty lists.
 */
package api.schema

import schemaapi.DecimalType

abstract class UsersConnectionType {
    companion object {
        val type = DecimalType(
            "UsersConnection",
            listOf(),
            listOf(),
            listOf()
        )
    }
}
