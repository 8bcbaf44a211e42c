package androidx.compose.runtime

/** Shrunk name of MutableIntState; `j(value)` sets it (Kotlin callers import androidx.compose.runtime.j). */
typealias i0_2 = MutableIntState

fun MutableIntState.j(value: Int) {
    intValue = value
}
