package androidx.compose.runtime

/** MutableIntState's setter under its shrunk name `j(value)` (Kotlin callers import androidx.compose.runtime.j). */
fun MutableIntState.j(value: Int) {
    intValue = value
}
