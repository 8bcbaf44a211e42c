package app.binlocation

import com.apollographql.apollo.api.Mutation

/**
 * The result is nullable, so the create mutation can come back with no sublevel.
 */
data class BinLocationSublevelCreateData
/**
 * @param binLocationSublevelCreate result of the create mutation, if any
 */
(
    val binLocationSublevelCreate: BinLocationSublevelCreate?
) : Mutation.Data {
    override fun toString(): String = "Data(binLocationSublevelCreate=$binLocationSublevelCreate)"
}
