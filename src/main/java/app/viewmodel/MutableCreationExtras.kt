package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * An implementation of [CreationExtras] that is configurable for a given key.
 */
class MutableCreationExtras(
    initialExtras: CreationExtras = EmptyCreationExtras
) : CreationExtras() {
    init {
        // Copy items so we don't mutate the initialExtras.
        a.putAll(initialExtras.a)
    }

    /**
     * The cast holds because set only stores a value matching the key's type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> a(key: Key<T>): T? = a[key] as T?

    fun <T> set(key: Key<T>, t: T) {
        // Replaces any earlier value for the same key.
        a[key] = t
    }
}
