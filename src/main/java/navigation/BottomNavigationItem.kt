/*
 * Holds one navigation entry's title, icon painter, route and optional NavBadge.
 */
package navigation

import androidx.compose.ui.graphics.painter.Painter

data class BottomNavigationItem(
    val title: String,
    val icon: Painter,
    val route: String,
    val badge: NavBadge?
)
