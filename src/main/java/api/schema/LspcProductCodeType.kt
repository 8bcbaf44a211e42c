/*
 * Defines the LSPCProductCode schema type, built with three empty lists.
 */
package api.schema

import graphtypes.DecimalType

object LspcProductCodeType {
    val lspcProductCodeDefinition: DecimalType =
        DecimalType("LSPCProductCode", emptyList(), emptyList(), emptyList())
}
