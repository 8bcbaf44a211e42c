package spec

import app.menu.MenuIcon
import com.garbenia.scanner.R

/** The icon a success banner shows before its text. */
object BannerSpec {
    @JvmField val DEFAULT = MenuIcon(R.drawable.ic_checkmark)
}
