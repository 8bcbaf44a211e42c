/*
 * Lets Java add one item to a LazyListScope by casting the untyped content to the item lambda
 * type.
 */
package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composable

/** Shrunk name of LazyListScope.item: a(scope, content). */
object o_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(scope: LazyListScope, content: Any) = scope.item(content = app.navigation.uncheckedCast<@Composable LazyItemScope.() -> Unit>(content))
}
