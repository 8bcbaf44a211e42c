package androidx.compose.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.invokeComposable

/** Compose's Dialog in compiled shape under its shrunk name: a(onDismissRequest, properties or null for the defaults, content, composer, changed, defaults). */
object b_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(onDismissRequest: () -> Unit, properties: DialogProperties?, content: Any, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) {
            Dialog(onDismissRequest, properties ?: DialogProperties(), content as @Composable () -> Unit)
        }
}
