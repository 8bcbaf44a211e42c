/*
 * Renders a UiComponents.Banner from compiled-shape arguments, filling in values for the nullable
 * ones.
 */
package banners

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.ui2.UiComponents
import com.mitenex.design.compose.ui.feedback.BannerType

/** A feedback banner (UiComponents.Banner) in compiled shape: (modifier, type, message, shape, icon, footer). */
@Suppress("UNUSED_PARAMETER")
fun feedbackBanner(
    modifier: Modifier?, type: BannerType, message: String, shape: CornerBasedShape,
    icon: (@Composable () -> Unit)?, footer: (@Composable () -> Unit)?, composer: Composer?, changed: Int, defaults: Int,
) = invokeComposable(composer) {
    // A null modifier becomes the empty Modifier and a null footer an empty composable. A null
    // icon is passed on as null, and the shape goes through unchanged.
    UiComponents.Banner(modifier ?: Modifier, type, message, shape, icon, footer ?: {})
}
