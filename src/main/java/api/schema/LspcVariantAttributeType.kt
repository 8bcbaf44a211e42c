/*
 * Defines the LSPCVariantAttribute schema type, built with three empty lists.
 */
package api.schema

import graphtypes.DecimalType

object LspcVariantAttributeType {
    val lspcVariantAttributeDefinition: DecimalType =
        DecimalType("LSPCVariantAttribute", emptyList(), emptyList(), emptyList())
}
