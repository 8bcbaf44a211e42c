package r2

import androidx.navigation.NavDeepLink
import androidx.navigation.NavDeepLinkDslBuilder

/** Navigation's navDeepLink under the name the route classes call. */
object DestinationListHelper {
    @JvmStatic
    fun o(builder: (NavDeepLinkDslBuilder) -> Unit): NavDeepLink = androidx.navigation.navDeepLink(builder)
}
