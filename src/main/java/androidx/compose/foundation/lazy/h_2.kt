package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composable

/** LazyListScope.items under its shrunk name `u(count, key, contentType, itemContent)` (import androidx.compose.foundation.lazy.u). */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.u(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key, contentType, app.navigation.uncheckedCast<@Composable LazyItemScope.(Int) -> Unit>(itemContent))

/** LazyListScope.item(content) under its shrunk name (import androidx.compose.foundation.lazy.t). */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.t(content: Any) = item(content = app.navigation.uncheckedCast<@Composable LazyItemScope.() -> Unit>(content))
