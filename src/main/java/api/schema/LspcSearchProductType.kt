/*
 * Defines the LSPCSearchProduct schema type, built with three empty lists.
 */
package api.schema

import graphtypes.DecimalType

object LspcSearchProductType {
    val lspcSearchProductDefinition: DecimalType =
        DecimalType("LSPCSearchProduct", emptyList(), emptyList(), emptyList())
}
