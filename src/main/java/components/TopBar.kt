package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.ui.components.TopBars

/**
 * The screens' top app bar (TopBars.AppTopBar) under the names its callers give its parts: the title as title or
 * headingText; going back as onBack, onBackPressed, onNavigationClick or navigationIcon; the trailing actions as
 * actions, trailingContent or content (a compiled RowScope slot), or one confirming action icon for onActionClick.
 * onBack takes any Function0 (Java-built actions among them).
 */
@Composable
fun TopBar(
    title: String? = null,
    onBack: Function0<*>? = null,
    content: Function3<*, *, *, *>? = null,
    onActionClick: (() -> Unit)? = null,
    navigationIcon: (() -> Unit)? = null,
    headingText: String? = null,
    onBackPressed: (() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    onNavigationClick: (() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    @Suppress("UNCHECKED_CAST")
    val slot = actions ?: trailingContent ?: (content?.let { app.navigation.uncheckedCast<@Composable RowScope.() -> Unit>(it) })
    val back = onBack?.let { handler -> { handler(); Unit } } ?: onBackPressed ?: onNavigationClick ?: navigationIcon
    TopBars.AppTopBar(
        title = title ?: headingText.orEmpty(),
        onBack = back,
        showBack = back != null,
        actions = {
            slot?.invoke(this)
            if (onActionClick != null) {
                IconButton(onClick = onActionClick) { Icon(Icons.Filled.Check, contentDescription = null) }
            }
        },
    )
}
