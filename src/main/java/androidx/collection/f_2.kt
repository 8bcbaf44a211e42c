package androidx.collection

/**
 * Shrunk name of androidx.collection.ArrayMap. Its shrunk member is the extension below (Kotlin callers import it:
 * `import androidx.collection.c`): c = size.
 */
typealias f_2<K, V> = ArrayMap<K, V>

val ArrayMap<*, *>.c: Int get() = size

/** keySet, as the DAOs' relation loaders call it (`import androidx.collection.keySet`). */
fun <K, V> ArrayMap<K, V>.keySet(): MutableSet<K> = keys
