package androidx.collection

/** androidx.collection's LongSparseArray under its shrunk name: b get, e put, f remove. */
open class x_2(initialCapacity: Int) : LongSparseArray<Any?>(initialCapacity) {
    /** The default capacity (10), as LongSparseArray() makes it. */
    constructor(unused: Nothing?) : this(10)

    fun b(key: Long): Any? = get(key)

    fun e(key: Long, value: Any?) = put(key, value)

    fun f(key: Long) = remove(key)
}
