package components

import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import navigation.BottomNavigationItem

/** The main screen's bottom bar, as the compiled-shape main screen calls it. */
object BottomBarKt {
    /**
     * One tab per item; the item at [selectedIndex] is shown selected (an index outside the list selects none).
     * A tap hands the item's route and its index to [onItemSelected]. An item with a badge shows a dot.
     */
    @JvmStatic
    fun BottomBar(
        items: List<BottomNavigationItem>,
        selectedIndex: Int,
        onItemSelected: Function2<Any?, Any?, Unit>,
        composer: Composer?,
        changed: Int,
    ) = invokeComposable(composer) {
        NavigationBar {
            items.forEachIndexed { index, item ->
                NavigationBarItem(
                    selected = index == selectedIndex,
                    onClick = { onItemSelected(item.route, index) },
                    icon = {
                        if (item.badge != null) {
                            BadgedBox(badge = { Badge() }) { Icon(item.icon, item.title) }
                        } else {
                            Icon(item.icon, item.title)
                        }
                    },
                    label = { Text(item.title) },
                )
            }
        }
    }
}
