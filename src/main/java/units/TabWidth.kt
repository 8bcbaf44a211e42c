package units

/** The width of a tab in dp, measured to size its indicator. */
data class TabWidth(val value: Float)
