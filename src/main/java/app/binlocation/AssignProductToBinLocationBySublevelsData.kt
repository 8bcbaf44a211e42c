/*
 * Holds the decoded data of the assign-by-sublevels mutation: one non-null result carrying the
 * productID selected in the mutation document.
 */
package app.binlocation

import com.apollographql.apollo.api.Mutation

data class AssignProductToBinLocationBySublevelsData
/**
 * @param assignProductToBinLocationBySublevels result of the assign mutation
 */
(
    val assignProductToBinLocationBySublevels: AssignProductToBinLocationBySublevels
) : Mutation.Data {
    override fun toString(): String =
        "Data(assignProductToBinLocationBySublevels=$assignProductToBinLocationBySublevels)"
}
