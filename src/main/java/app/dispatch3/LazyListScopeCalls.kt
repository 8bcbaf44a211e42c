package app.dispatch3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * LazyListScope's default-argument helpers under their shrunk static names, as the merged list builders call them
 * (`LazyListScope.a(scope, content)`): a = item(content), e = stickyHeader(content).
 */
internal object LazyListScopeCalls {
    @Suppress("UNCHECKED_CAST")
    fun a(scope: androidx.compose.foundation.lazy.LazyListScope, content: Any) =
        scope.item(content = app.navigation.uncheckedCast<@Composable LazyItemScope.() -> Unit>(content))

    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    fun e(scope: androidx.compose.foundation.lazy.LazyListScope, content: Any) {
        // The header content takes the header's index, as stickyHeader hands it (LazyItemScope.(Int) -> Unit).
        val header = app.navigation.uncheckedCast<Function4<LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit>>(content)
        scope.stickyHeader { index -> header(this, index, androidx.compose.runtime.currentComposer, 0) }
    }
}

/** The helpers above, reachable under the interface's name in this package. */
internal val LazyListScope = LazyListScopeCalls
