package composeutil

import androidx.compose.runtime.Composer

/** Composer calls the compiled-shape screens repeat. */
object ComposerCalls {
    /**
     * Ends the current replace group (or node, with [isNode]) and starts the next one under [key];
     * gives the remembered value of the new group, as the next H() would.
     */
    @JvmStatic
    fun restartGroup(key: Int, composer: Composer, isNode: Boolean): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
