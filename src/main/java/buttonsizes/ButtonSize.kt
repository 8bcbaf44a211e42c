package buttonsizes

/** The sizes of the app's buttons. */
enum class ButtonSize {
    Small,
    Regular,
}
