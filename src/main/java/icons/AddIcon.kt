package icons

import app.menu.MenuIcon
import com.garbenia.scanner.R

/** The add icon of buttons. */
val AddIcon: MenuIcon get() = MenuIcon(R.drawable.ic_add)
