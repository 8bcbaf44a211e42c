/*
 * Base type for the navigation entries, whose items list holds four tab singletons in the order
 * NavBarContent shows them.
 */
package com.garbenia.scanner

abstract class NavItem(
    val titleRes: Int,
    val iconRes: Int,
    val subtitleRes: Int,
    val stableId: Long,
    val route: String
) {
    companion object {
        @JvmField
        val items: List<NavItem> = listOf(
            CountTab.instance,
            ReceiveTab.instance,
            ListTab.instance,
            PackTab.instance
        )
    }
}
