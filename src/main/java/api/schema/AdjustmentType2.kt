package api.schema

import graphtypes.DecimalType

/**
 * The type name is "Adjustment", without the 2 this object's name ends in.
 */
object AdjustmentType2 {
    val adjustmentDefinition: DecimalType =
        DecimalType("Adjustment", emptyList(), emptyList(), emptyList())
}
