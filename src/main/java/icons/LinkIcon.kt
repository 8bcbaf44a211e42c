package icons

import app.menu.MenuIcon
import com.garbenia.scanner.R

/** The link icon of buttons. */
val LinkIcon: MenuIcon get() = MenuIcon(R.drawable.ic_link)
