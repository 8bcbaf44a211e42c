@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

/** Shrunk name of TimePickerState; `e` is its minute state, read with `e.i()`. */
typealias Y1_2 = TimePickerState

val TimePickerState.e: Y1MinuteState
    get() = Y1MinuteState(this)

class Y1MinuteState(private val state: TimePickerState) {
    fun i(): Int = state.minute
}
