package navigation

import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/**
 * A bottom-bar item's icon slot in compiled shape: the item's icon, with a badge dot when the item has a badge (as
 * BottomBarKt draws it); selectedIndex and index tell whether it is the selected tab.
 */
class BottomNavIcon(
    private val item: BottomNavigationItem,
    private val selectedIndex: Int,
    private val index: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) {
        if (item.badge != null) {
            BadgedBox(badge = { Badge() }) { Icon(item.icon, item.title) }
        } else {
            Icon(item.icon, item.title)
        }
    }
}
