package outlined

import androidx.compose.runtime.Composer

/** Layout-node updates as compiled-shape layouts write them out. */
object ComposeOutlines {
    /**
     * Stores [hash] as the node's composite key hash and applies [setter] (ComposeUiNode.SetCompositeKeyHash) with
     * [key]; the caller calls this when the node is inserted or the remembered hash differs.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, key: Int, setter: Any) {
        composer.updateRememberedValue(hash)
        composer.apply(key, setter as Any.(Int) -> Unit)
    }

    /** The same update under the name the navigation bar's layout calls. */
    @JvmStatic
    fun applyCompositeKeyHash(hash: Int, composer: Composer, key: Int, setter: Any) =
        updateCompositeKeyHash(hash, composer, key, setter)
}
