package app.menu

import androidx.annotation.DrawableRes

/** An icon of a menu or button, by its drawable resource. */
data class MenuIcon(@DrawableRes val resId: Int)
