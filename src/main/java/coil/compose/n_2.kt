package coil.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.compose.invokeComposable

/** Shrunk name of coil-compose's AsyncImage as compiled-shape code calls it: b(model, modifier, contentScale). */
object n_2 {
    @JvmStatic
    fun b(model: Any?, modifier: Modifier?, contentScale: ContentScale, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) {
            AsyncImage(model = model, contentDescription = null, modifier = modifier ?: Modifier, contentScale = contentScale)
        }
}
