package buttons

/** How a link button is drawn: TEXT, as a text button. */
enum class ButtonVariant { TEXT }
