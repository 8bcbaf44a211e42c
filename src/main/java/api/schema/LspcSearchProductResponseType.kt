/*
 * Defines the LSPCSearchProductResponse schema type, built with three empty lists.
 */
package api.schema

import graphtypes.DecimalType

object LspcSearchProductResponseType {
    val lspcSearchProductResponseDefinition: DecimalType =
        DecimalType("LSPCSearchProductResponse", emptyList(), emptyList(), emptyList())
}
