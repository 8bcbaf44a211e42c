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

    /** The same update under the name the settings screens' layouts call. */
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, key: Int, setter: Any) =
        updateCompositeKeyHash(hash, composer, key, setter)

    /** The same update under the compound-key name. */
    @JvmStatic
    fun updateCompoundKeyHash(hash: Int, composer: Composer, key: Int, setter: Any) =
        updateCompositeKeyHash(hash, composer, key, setter)

    /** A string resource read inside its own replace group ([key]); [isNode] closes a node instead. */
    @JvmStatic
    fun groupedString(composer: Composer, key: Int, resId: Int, reader: Composer, isNode: Boolean): String {
        composer.startReplaceGroup(key)
        val text = com.google.common.util.concurrent.c_2.C(reader, resId)
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        return text
    }

    /** groupedString under the name the navigation sheet calls. */
    @JvmStatic
    fun replaceGroupStringResource(composer: Composer, key: Int, resId: Int, reader: Composer, isNode: Boolean): String =
        groupedString(composer, key, resId, reader, isNode)

    /** Closes open groups innermost first: true closes a node, false a replace group. */
    @JvmStatic
    fun endGroups(composer: Composer, vararg isNode: Boolean) {
        for (node in isNode) if (node) composer.endNode() else composer.endReplaceGroup()
    }

    /** Closes the open group (or node) and opens [key], giving its remembered value (composeutil.ComposerCalls.restartGroup). */
    @JvmStatic
    fun rememberedInGroup(key: Int, composer: Composer, isNode: Boolean): Any? =
        composeutil.ComposerCalls.restartGroup(key, composer, isNode)

    /** A `when` that matched no branch inside group [key]: the group is closed and the error handed back to throw. */
    @JvmStatic
    fun noBranch(key: Int, composer: Composer, isNode: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    @JvmStatic
    fun noBranchMatched(key: Int, composer: Composer, isNode: Boolean) = noBranch(key, composer, isNode)

    @JvmStatic
    fun noWhenBranchMatched(key: Int, composer: Composer, isNode: Boolean) = noBranch(key, composer, isNode)

    @JvmStatic
    fun noMatchingBranch(key: Int, composer: Composer, isNode: Boolean) = noBranch(key, composer, isNode)
}
