package dialogs

/** How a dialog presents itself: plainly, or as a warning (with the warning icon beside its title). */
enum class DialogStyle {
    Default,
    Warning,
}
