package app.binlocation

import com.apollographql.apollo.api.Mutation

/**
 * Wraps the one root field that the remove mutation returns, and it is never null.
 */
data class RemoveProductFromBinLocationData
/**
 * @param removeProductFromBinLocation result of the remove mutation
 */
(
    val removeProductFromBinLocation: RemoveProductFromBinLocation
) : Mutation.Data {
    override fun toString(): String = "Data(removeProductFromBinLocation=$removeProductFromBinLocation)"
}
