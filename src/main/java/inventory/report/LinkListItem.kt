package inventory.report

import com.mitenex.lightbox.navigation.NavigationRoute

/**
 * One row of the lightbox's link list: the tab it names and the route it opens.
 */
abstract class LinkListItem {
    abstract val type: TabType
    abstract val destination: NavigationRoute
}
