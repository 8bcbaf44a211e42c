package header

import titles.DefaultTitle
import titles.ScreenTitle

/** The state of a screen header: its title. */
data class HeaderState(val title: ScreenTitle = DefaultTitle)
