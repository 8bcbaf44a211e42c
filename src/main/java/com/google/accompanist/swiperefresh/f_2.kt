package com.google.accompanist.swiperefresh

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Shrunk name of accompanist's SwipeRefresh, drawn by material3's PullToRefreshBox. */
object f_2 {
    /**
     * a: [content] under a pull-to-refresh that calls [onRefresh] and shows its indicator while [state] refreshes. The
     * indicator's placement, padding and look keep material3's defaults.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    fun a(
        state: h_2,
        onRefresh: () -> Unit,
        modifier: Modifier?,
        swipeEnabled: Boolean,
        refreshTriggerDistance: Float,
        indicatorAlignment: Any?,
        indicatorPadding: Any?,
        indicator: Any?,
        clipIndicatorToPadding: Boolean,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            PullToRefreshBox(state.c.value, onRefresh, modifier ?: Modifier) { content(currentComposer, 0) }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
