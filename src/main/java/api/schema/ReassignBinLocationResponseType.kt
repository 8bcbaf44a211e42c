/*
 * Defines the ReassignProductBinLocationBySublevelsResponse schema type with three empty lists.
 */
package api.schema

import graphtypes.DecimalType

object ReassignBinLocationResponseType {
    val responseDefinition: DecimalType =
        DecimalType("ReassignProductBinLocationBySublevelsResponse", emptyList(), emptyList(), emptyList())
}
