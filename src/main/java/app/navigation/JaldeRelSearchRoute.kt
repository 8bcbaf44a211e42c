/*
 * Describes the jaldeRelSearch destination as one AppRoute with two string arguments, searchTerm
 * and source, and builds concrete paths for it.
 */
package app.navigation

import android.net.Uri
import androidx.navigation.NavType
import androidx.navigation.navArgument

object JaldeRelSearchRoute : AppRoute(
    "jaldeRelSearch?searchTerm={searchTerm}?source={source}",
    emptyList<Any>(),
    listOf(
        navArgument("searchTerm") {
            type = NavType.StringType
        },
        navArgument("source") {
            type = NavType.StringType
        }
    ),
) {

    // The search term is URI-encoded; the source is appended as given. For example, ("shoe", "scan") gives
    // "jaldeRelSearch?searchTerm=shoe?source=scan".
    fun buildRoute(searchTerm: String, source: String) =
        StringBuilder("jaldeRelSearch?searchTerm=")
            .append(Uri.encode(searchTerm))
            .append("?source=")
            .append(source)
            .toString()

    // Gives a fixed label, not the route path.
    override fun toString(): String {
        return "B2BCatalogSearch"
    }

    // Any two references are equal, since the only instance is this object.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JaldeRelSearchRoute) return false
        return true
    }

    // A constant hash matches equals, which treats every instance as the same.
    override fun hashCode(): Int {
        return 460022475
    }
}
