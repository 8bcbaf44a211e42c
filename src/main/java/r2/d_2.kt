package r2

import androidx.navigation.NavDeepLink
import androidx.navigation.NavDeepLinkDslBuilder

/** Navigation's navDeepLink under its shrunk name. */
object d_2 {
    @JvmStatic
    fun o(builder: (NavDeepLinkDslBuilder) -> Unit): NavDeepLink = androidx.navigation.navDeepLink(builder)
}
