package api.schema

import graphtypes.DecimalType

/**
 * The type name is "Adjustment", without the 2 this object's name ends in.
 */
object AdjustmentType2 {
    val adjustmentDefinition: DecimalType =
        DecimalType("Adjustment", emptyList(), emptyList(), emptyList())
    // The same type under the name its readers use.
    val type get() = adjustmentDefinition
}
