package titles

/** A screen header's title: the default one (a fixed string) or the screen's own text. */
sealed interface ScreenTitle

data object DefaultTitle : ScreenTitle

data class CustomTitle(val text: String) : ScreenTitle
