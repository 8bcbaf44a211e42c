package app.binlocation

import graphql.AddProductDialogStateDefaults

/**
 * Wraps the one root field that the assign mutation returns.
 */
data class AssignProductToBinLocationBySublevelsData
/**
 * @param assignProductToBinLocationBySublevels result of the assign mutation
 */
(
    val assignProductToBinLocationBySublevels: AssignProductToBinLocationBySublevels
) : AddProductDialogStateDefaults {
    // Prints the short name Data rather than the class name.
    override fun toString(): String =
        "Data(assignProductToBinLocationBySublevels=$assignProductToBinLocationBySublevels)"
}
