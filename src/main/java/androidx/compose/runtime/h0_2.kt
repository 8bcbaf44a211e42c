package androidx.compose.runtime

/** Shrunk name of MutableFloatState; `j(value)` sets it (Kotlin callers import androidx.compose.runtime.j). */
typealias h0_2 = MutableFloatState

fun MutableFloatState.j(value: Float) {
    floatValue = value
}
