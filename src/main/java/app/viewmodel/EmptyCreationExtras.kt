package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [CreationExtras] without any entries.
 */
object EmptyCreationExtras : CreationExtras() {
    /**
     * Every key lookup returns null, so this is the default starting point for
     * MutableCreationExtras.
     */
    override fun <T> a(key: Key<T>): T? = null
}
