package api.schema

import graphtypes.DecimalType

/**
 * One shared "RegistersConnection" definition, created once on first access, with empty lists.
 */
object RegistersConnectionType {
    val registersConnectionDefinition: DecimalType =
        DecimalType("RegistersConnection", emptyList(), emptyList(), emptyList())
    // The same type under the name its readers use.
    val type get() = registersConnectionDefinition
}
