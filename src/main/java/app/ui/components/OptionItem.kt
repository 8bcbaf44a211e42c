package app.ui.components

/**
 * Option with a title and a value.
 */
data class OptionItem(
    val title: String,
    val value: String
)
