package drawables

import app.menu.MenuIcon
import com.garbenia.scanner.R

/** The arrow icon (pointing back; callers rotate it). */
val arrowIcon: MenuIcon get() = MenuIcon(R.drawable.ic_arrow_back)
