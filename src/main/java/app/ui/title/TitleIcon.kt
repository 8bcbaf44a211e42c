package app.ui.title

import androidx.annotation.DrawableRes

/** The icon shown beside a dialog's title, by its drawable resource. */
data class TitleIcon(@DrawableRes val resId: Int)
