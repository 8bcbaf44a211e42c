package appbar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.sku.ui.ComposeUtils

/** The app's titled top bar (app.sku.ui.Outlet) under the name compiled-shape callers give it. */
object AppBars {
    /**
     * The bar with [actions] (a RowScope composable lambda) at its end and [content] (a composable lambda) in its
     * title slot; a non-empty [title] is shown below the bar. Compiled shape: defaults bit 2 leaves the actions
     * empty, 8 leaves out going back, 16 fills the width.
     */
    @JvmStatic
    fun TopBar(
        title: String,
        actions: Any?,
        content: Function2<*, *, *>?,
        onBack: (() -> Unit)?,
        modifier: Modifier?,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) = ComposeUtils.showTitledBar(title, actions, content, onBack, modifier, composer, changed, defaults)
}
