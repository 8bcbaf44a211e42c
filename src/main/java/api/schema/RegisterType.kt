package api.schema

import graphtypes.DecimalType

/**
 * One shared "Register" definition, created once on first access, with empty lists.
 */
object RegisterType {
    val registerDefinition: DecimalType =
        DecimalType("Register", emptyList(), emptyList(), emptyList())
}
