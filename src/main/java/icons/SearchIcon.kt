package icons

import app.menu.MenuIcon
import com.garbenia.scanner.R

/** The search icon of buttons. */
val SearchIcon: MenuIcon get() = MenuIcon(R.drawable.ic_search)
