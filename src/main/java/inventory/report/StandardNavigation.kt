/*
 * A link list item pairing a tab type with its navigation destination.
 */
package inventory.report

import com.mitenex.lightbox.navigation.NavigationRoute

data class StandardNavigation(
    override val type: TabType,
    override val destination: NavigationRoute,
) : LinkListItem()
