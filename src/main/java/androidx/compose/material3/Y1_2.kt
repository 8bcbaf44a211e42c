@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

/** TimePickerState's minute state under its shrunk name `e`, read with `e.i()`. */
val TimePickerState.e: Y1MinuteState
    get() = Y1MinuteState(this)

class Y1MinuteState(private val state: TimePickerState) {
    fun i(): Int = state.minute
}
