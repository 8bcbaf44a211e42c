package com.garbenia.scanner.features.lists.ui.edit

/**
 * enabled is only a flag; action is stored either way, and callers decide whether to invoke it.
 */
data class ListMenuItem(
    val label: String,
    @JvmField val action: () -> Unit,
    val enabled: Boolean,
) {
    /** The item's text, as the menu rows read it. */
    val title: String get() = label
}
