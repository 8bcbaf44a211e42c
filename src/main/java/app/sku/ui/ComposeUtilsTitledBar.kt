/*
 * Draws a screen header: a Material 3 top app bar over the theme's background, with an optional
 * back arrow and a body-text line below it. Outlet does all the drawing, and ComposeUtils exposes
 * it both as a plain composable and to callers that pass a Composer and bitmask arguments. Both
 * showTitledBar overloads only fill in defaults and delegate to Outlet.
 */
package app.sku.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import androidx.compose.ui.Modifier
import app.ui.theme.AppDimens
import typography.BodyText

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Outlet(
    title: String,
    actions: @Composable RowScope.() -> Unit = {},
    content: @Composable () -> Unit = {},
    onBack: (() -> Unit)? = null,
    modifier: Modifier = Modifier.fillMaxWidth()
) {
    // The background is added to the caller's modifier, so a passed modifier replaces the
    // full-width default but still gets the theme background.
    Column(
        modifier = modifier.background(MaterialTheme.colorScheme.background)
    ) {
        // The bar's title slot holds the content lambda, not the title string; the string is drawn
        // underneath as BodyText, so an empty title with the default content leaves the bar's
        // title slot blank.
        TopAppBar(
            title = { content() },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                if (onBack != null) {
                    // The arrow appears only when onBack is non-null; with the default null the
                    // navigation slot stays empty.
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            },
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
        )
        // The subtitle line is only shown when a title is given
        if (title.isNotEmpty()) {
            BodyText(
                title,
                modifier = Modifier.padding(
                    start = AppDimens.screenPadding,
                    end = AppDimens.screenPadding,
                    bottom = AppDimens.screenPadding
                )
            )
        }
    }
}

/** The titled bar under the name its callers use (Java callers reach the compiled shape through @JvmStatic). */
object ComposeUtils {
    @JvmStatic
    @Composable
    fun showTitledBar(
        title: String,
        actions: @Composable RowScope.() -> Unit = {},
        content: @Composable () -> Unit = {},
        onBack: (() -> Unit)? = null,
        modifier: Modifier = Modifier.fillMaxWidth()
    ) = Outlet(title, actions, content, onBack, modifier)

    /**
     * The titled bar as compiled-shape Java reaches it with a composable lambda for [content] (the defaults mask
     * as the compiler passes it: a null [actions], [onBack] or [modifier] takes the default).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showTitledBar(
        title: String,
        actions: Any?,
        content: Function2<*, *, *>?,
        onBack: Function0<Unit>?,
        modifier: Modifier?,
        composer: Composer?,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = invokeComposable(composer) {
        // A null actions or content becomes an empty lambda and a null modifier becomes full
        // width, while onBack passes through and null means no arrow. The changed and defaults
        // ints are not read, so defaults come only from these null checks.
        Outlet(
            title,
            (actions?.let { app.navigation.uncheckedCast<@Composable RowScope.() -> Unit>(it) }) ?: {},
            (content as (@Composable () -> Unit)?) ?: {},
            onBack,
            modifier ?: Modifier.fillMaxWidth(),
        )
    }
}
