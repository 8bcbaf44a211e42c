package androidx.compose.runtime

/** MutableFloatState's setter under its shrunk name `j(value)` (Kotlin callers import androidx.compose.runtime.j). */
fun MutableFloatState.j(value: Float) {
    floatValue = value
}
