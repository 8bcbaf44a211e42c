package app.actions

import com.garbenia.scanner.R

data class CancelItem(
    val onCancel: () -> Unit,
) : ActionWithFlags(onCancel, R.drawable.ic_cross) {
    /**
     * Prints the callback under a short label without the Item suffix.
     */
    override fun toString(): String = "Cancel(onCancel=$onCancel)"

    /** The cancel icon: the flags this action was made with hold its drawable id. */
    val iconRes: Int get() = flags
}
