package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.invokeComposable

/**
 * Shrunk Scaffold as compiled-shape code calls it: a(modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
 * fabPosition, containerColor, contentColor, contentWindowInsets, content, composer, changed, defaults); bit i of
 * defaults leaves argument i at Scaffold's default. Slots are composable lambdas (Composer, Int), content takes the
 * padding first.
 */
object Z0 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        modifier: Modifier?,
        topBar: Any?,
        bottomBar: Any?,
        snackbarHost: Any?,
        floatingActionButton: Any?,
        fabPosition: Int,
        containerColor: Long,
        contentColor: Long,
        contentWindowInsets: WindowInsets?,
        content: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        fun slot(lambda: Any?, bit: Int): @androidx.compose.runtime.Composable () -> Unit =
            if (defaults and bit != 0 || lambda == null) ({}) else ({ (lambda as (Composer, Int) -> Any?)(currentComposer, 0) })
        invokeComposable(composer) {
            val background = if (defaults and 64 != 0) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
            Scaffold(
                modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                topBar = slot(topBar, 2),
                bottomBar = slot(bottomBar, 4),
                snackbarHost = slot(snackbarHost, 8),
                floatingActionButton = slot(floatingActionButton, 16),
                floatingActionButtonPosition = when {
                    defaults and 32 != 0 -> FabPosition.End
                    fabPosition == 0 -> FabPosition.Start
                    fabPosition == 1 -> FabPosition.Center
                    fabPosition == 3 -> FabPosition.EndOverlay
                    else -> FabPosition.End
                },
                containerColor = background,
                contentColor = if (defaults and 128 != 0) contentColorFor(background) else Color(contentColor.toULong()),
                contentWindowInsets = if (defaults and 256 != 0 || contentWindowInsets == null) ScaffoldDefaults.contentWindowInsets else contentWindowInsets,
            ) { padding ->
                // A ComposableLambda is every FunctionN at once, so Kotlin's arity check on a function-type cast would
                // read it as a Function2: call it through its own type.
                if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(padding, currentComposer, 0)
                else app.navigation.uncheckedCast<(PaddingValues, Composer, Int) -> Any?>(content!!)(padding, currentComposer, 0)
            }
        }
    }
}
