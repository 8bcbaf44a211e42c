package app.helpers

import androidx.compose.runtime.Composer

/** The tail of an inline layout node in compiled shape. */
object ComposeHelpers {
    /** Records the node's composite key hash and applies it to the node (Updater.set's remembered write). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block as Any?.(Int) -> Unit)
    }
}
