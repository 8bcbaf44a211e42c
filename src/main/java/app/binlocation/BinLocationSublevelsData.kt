package app.binlocation

import com.apollographql.apollo.api.Query

/**
 * Each entry carries its own outletId, so results for several outlets stay distinguishable.
 */
data class BinLocationSublevelsData
/**
 * @param binLocationSublevels sublevels returned for the requested outlets
 */
(
    val binLocationSublevels: List<BinLocationSublevel?>
) : Query.Data {
    override fun toString(): String = "Data(binLocationSublevels=$binLocationSublevels)"
}
