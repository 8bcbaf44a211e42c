/*
 * Holds one shared DecimalType named User, built with three empty lists.
 */
package api.schema

import schemaapi.DecimalType

abstract class UserType {
    companion object {
        val type = DecimalType(
            "User",
            listOf(),
            listOf(),
            listOf()
        )
    }
}
