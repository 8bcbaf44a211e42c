package A

import androidx.compose.runtime.Composer

/** Shrunk layout-node helper: A stores a node's composite key hash (ComposeOutlines.updateCompositeKeyHash). */
object f_2 {
    @JvmStatic
    fun A(hash: Int, composer: Composer, key: Int, setter: Any) =
        outlined.ComposeOutlines.updateCompositeKeyHash(hash, composer, key, setter)
}
