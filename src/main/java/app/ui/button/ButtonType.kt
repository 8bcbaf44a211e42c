package app.ui.button

/** The styles of the app's buttons; the other names the screens use are aliases of these three. */
enum class ButtonType {
    Primary,
    Secondary,
    Outline;

    companion object {
        @JvmField val DEFAULT: ButtonType = Primary
        @JvmField val PRIMARY: ButtonType = Primary
        @JvmField val SECONDARY: ButtonType = Secondary
        @JvmField val Tertiary: ButtonType = Outline
    }
}
