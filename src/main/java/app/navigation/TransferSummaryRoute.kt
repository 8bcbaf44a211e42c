/*
 * Describes the transfer-summary route, whose pattern has the two path arguments transferId and
 * createdAt, each configured by NavConfigLambda. buildPath fills those same two segments in order,
 * so the prefix and argument order in buildPath must match the pattern in TRANSFER_SUMMARY.
 */
package app.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import java.util.StringJoiner

class TransferSummaryRoute(
    route: String,
    arg: List<NamedNavArgument>,
    id: Int,
    marker: Char,
) : AppRoute(route, arg, id, marker) {

    /**
     * The values are joined as given, with no encoding; for example, ("t1", "x") gives
     * "open_transfer_summary/t1/x".
     */
    fun buildPath(transferId: String, createdAt: String): String {
        val sj = StringJoiner("/")
        sj.add(transferId)
        sj.add(createdAt)
        return "open_transfer_summary/" + sj.toString()
    }

    // Every instance of this route is treated as the same value.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TransferSummaryRoute) {
            return false
        }
        return true
    }

    /**
     * A constant hash matches equals treating all instances as equal, which keeps hash-based
     * collections consistent.
     */
    override fun hashCode(): Int = 815273991

    override fun toString(): String = "TransferSummary"

    companion object {
        val TRANSFER_SUMMARY = TransferSummaryRoute(
            route = "open_transfer_summary/{transferId}/{createdAt}",
            arg = listOf(
                navArgument("transferId", NavConfigLambda(1)),
                navArgument("createdAt", NavConfigLambda(2)),
            ),
            id = 11,
            marker = '\u0000',
        )
    }
}
