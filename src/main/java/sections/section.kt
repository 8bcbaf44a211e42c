/*
 * Draws a titled section: a sectionTitle followed by the content, spaced by AppDimens.small,
 * inside invokeComposable.
 */
package sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import app.ui.text.sectionTitle
import app.ui.theme.AppDimens

/** A titled section over its [content] (a composable lambda in compiled shape). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun section(title: String, content: Any, composer: Composer?, changed: Int) =
    invokeComposable(composer) {
        Column(verticalArrangement = Arrangement.spacedBy(AppDimens.small)) {
            // The content arrives as Any and is cast to a composable lambda at this call, so any
            // other value throws a ClassCastException during composition.
            sectionTitle(title)
            (content as @Composable () -> Unit)()
        }
    }
