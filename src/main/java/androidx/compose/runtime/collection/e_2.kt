package androidx.compose.runtime.collection

/**
 * Shrunk name of MutableVector as the shrunk code builds it (over a start array, whose constructor Compose keeps
 * internal): c the size, d(index, list) addAll at index, k(index) removeAt.
 */
class e_2<T>(initial: Array<T?>) {
    private val items = ArrayList<T>(initial.size)

    val c: Int get() = items.size

    fun d(index: Int, elements: List<T>): Boolean = items.addAll(index, elements)

    fun k(index: Int): T = items.removeAt(index)
}
