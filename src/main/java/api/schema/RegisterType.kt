package api.schema

import graphtypes.DecimalType

/**
 * One shared "Register" definition, created once on first access, with empty lists.
 */
object RegisterType {
    val registerDefinition: DecimalType =
        DecimalType("Register", emptyList(), emptyList(), emptyList())
    // The same type under the name its readers use.
    val type get() = registerDefinition
}
