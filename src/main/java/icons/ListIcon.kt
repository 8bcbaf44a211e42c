package icons

import app.menu.MenuIcon
import com.garbenia.scanner.R

/** The list icon of buttons. */
val ListIcon: MenuIcon get() = MenuIcon(R.drawable.ic_list)
