package androidx.collection

/**
 * Shrunk member of androidx.collection.ArrayMap, as the extension below (Kotlin callers import it:
 * `import androidx.collection.c`): c = size.
 */
val ArrayMap<*, *>.c: Int get() = size

/** keySet, as the DAOs' relation loaders call it (`import androidx.collection.keySet`). */
fun <K, V> ArrayMap<K, V>.keySet(): MutableSet<K> = keys
