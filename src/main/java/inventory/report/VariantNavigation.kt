/*
 * A link list item with a tab type, a destination and a separate redirect destination.
 */
package inventory.report

import com.mitenex.lightbox.navigation.NavigationRoute

data class VariantNavigation(
    override val type: TabType,
    override val destination: NavigationRoute,
    val redirectDestination: NavigationRoute,
) : LinkListItem()
