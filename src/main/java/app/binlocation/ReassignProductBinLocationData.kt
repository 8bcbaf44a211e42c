/*
 * Holds the decoded data of the reassign-by-sublevels mutation: one non-null result whose only
 * field is the destination bin location ID.
 */
package app.binlocation

import com.apollographql.apollo.api.Mutation

data class ReassignProductBinLocationData
/**
 * @param reassignProductBinLocationBySublevels result of the reassign mutation
 */
(
    val reassignProductBinLocationBySublevels: ReassignProductBinLocationBySublevels
) : Mutation.Data {
    override fun toString(): String =
        "Data(reassignProductBinLocationBySublevels=$reassignProductBinLocationBySublevels)"
}
