package appbarui

import androidx.compose.runtime.MutableState
import appbar.AppBarAction
import menu.MenuHidden

/** A tap on an overflow menu entry: closes the menu held in [menuState], then runs [action]. */
class MenuItemClick(val action: AppBarAction, val menuState: MutableState<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (menuState as MutableState<Any?>).value = MenuHidden
        action.onClick()
    }
}
