package com.garbenia.scanner.features.products.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.sku.ui.ComposeUtils
import com.garbenia.scanner.R
import com.google.common.util.concurrent.c_2
import com.garbenia.scanner.ComposeLambda
import components.ErrorState

/**
 * Content of an AnimatedVisibility.
 *
 * [mode] 0 shows [ErrorState] for [title]; any other mode shows a titled bar
 * whose content is built from [title] and [onClick].
 */
class AnimatedVisibilityContent(
    private val title: String,
    private val onClick: () -> Unit,
    private val mode: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int?, Unit> {
    /** The compiled shape the AnimatedVisibility content slot calls (scope, composer, changed flags). */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int?) =
        app.compose.invokeComposable(composer) { scope.invoke() }

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Only mode 0 selects the error state. Every other value, including negatives, falls
        // through to the titled bar, so a new mode needs its own branch here.
        when (mode) {
            0 ->
                ErrorState(
                    null,
                    errorMessage = title,
                    onRetry = onClick,
                )
            else ->
                ComposeUtils.showTitledBar(
                    // c_2.C resolves a string resource id
                    title = c_2.C(R.string.core_navigation_products),
                    // ComposeLambda is the compiled shape of a @Composable () -> Unit
                    content = ComposeLambda(title, onClick, 3) as @Composable () -> Unit,
                )
        }
    }
}
