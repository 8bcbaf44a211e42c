package androidx.compose.runtime

/** getValue() of State as compiled-shape code calls it (Kotlin reads it as `value`). */
fun <T> State<T>.getValue(): T = value
