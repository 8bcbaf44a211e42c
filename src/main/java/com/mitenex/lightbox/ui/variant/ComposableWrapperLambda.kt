/*
 * Forwards composition to a wrapped ComposableLambda, always passing 0 as its changed flags and
 * ignoring the scope. Kind 0 calls it every time. Every other kind first skips the whole group
 * when changed has bit 4 set, bit 0 clear and the composer is skipping. For example, changed = 16
 * skips but 17 does not.
 */
package com.mitenex.lightbox.ui.variant

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3

/**
 * Runs [content] as the body of an AnimatedVisibility (kind 0), SearchBar (kind 1) or Card scope.
 */
class ComposableWrapperLambda(
    private val content: androidx.compose.runtime.internal.ComposableLambda,
    private val kind: Int,
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                content.invoke(composer, 0)
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }
            else -> {
                // Kind 1 and all other kind values run the same code.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content.invoke(composer, 0)
                }
            }
        }
    }
}
