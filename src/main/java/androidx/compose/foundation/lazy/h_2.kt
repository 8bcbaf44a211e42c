package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composable

/** Shrunk name of LazyListScope; `u(count, key, contentType, itemContent)` is items (import androidx.compose.foundation.lazy.u). */
typealias h_2 = LazyListScope

@Suppress("UNCHECKED_CAST")
fun LazyListScope.u(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) =
    items(count, key, contentType, app.navigation.uncheckedCast<@Composable LazyItemScope.(Int) -> Unit>(itemContent))

/** LazyListScope.item(content) under its shrunk name (import androidx.compose.foundation.lazy.t). */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.t(content: Any) = item(content = app.navigation.uncheckedCast<@Composable LazyItemScope.() -> Unit>(content))
