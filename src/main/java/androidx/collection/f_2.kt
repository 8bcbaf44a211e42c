package androidx.collection

/**
 * Shrunk name of the ArrayMap that Room's relation loaders fill: keys to (nullable) related rows,
 * in insertion order. [c] is its size.
 */
class f_2<K, V>(capacity: Int) {
    private val map = LinkedHashMap<K, V>(maxOf(capacity, 1))

    val c: Int get() = map.size

    val keys: MutableSet<K> get() = map.keys

    fun keySet(): MutableSet<K> = map.keys

    fun put(key: K, value: V): V? = map.put(key, value)

    operator fun get(key: K): V? = map[key]

    fun containsKey(key: K): Boolean = map.containsKey(key)
}
