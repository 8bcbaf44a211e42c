/*
 * Turns the compiled-shape Badge call into material3's Badge. Colours arrive as packed Longs, a
 * null modifier becomes Modifier, and changed is not read.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.compose.isDefault
import app.compose.packedColor

/** Shrunk name of material3's BadgeKt in compiled shape: a is Badge(modifier, containerColor, contentColor, content). */
object k_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(modifier: Modifier?, containerColor: Long, contentColor: Long, content: Any?, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) {
            // The container is resolved first because the default content colour under bit 2 is
            // contentColorFor that container.
            val container = if (isDefault(defaults, 1)) BadgeDefaults.containerColor else packedColor(containerColor)
            // A null content is passed on as null rather than as an empty lambda.
            Badge(
                modifier ?: Modifier,
                container,
                if (isDefault(defaults, 2)) contentColorFor(container) else packedColor(contentColor),
                content?.let { app.navigation.uncheckedCast<@Composable RowScope.() -> Unit>(it) },
            )
        }
}
