/*
 * Gives PullToRefreshBox a shrunk name.
 */
package androidx.compose.material3.pulltorefresh

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Shrunk name of material3's PullToRefreshKt: a(isRefreshing, onRefresh, modifier) { content } is PullToRefreshBox. */
object b_2 {
    /**
     * onRefresh arrives as an untyped Function0 and is wrapped so its result is dropped. State,
     * alignment and indicator keep PullToRefreshBox's defaults.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun a(isRefreshing: Boolean, onRefresh: Function0<*>, modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) =
        PullToRefreshBox(isRefreshing, { onRefresh.invoke() }, modifier, content = content)
}
