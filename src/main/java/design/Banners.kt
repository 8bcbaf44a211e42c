package design

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import banners.feedbackBanner
import com.mitenex.design.compose.ui.feedback.BannerType

/** The feedback banner under the name the merged screens call it by (one banner: banners.feedbackBanner). */
object Banners {
    @JvmStatic
    fun Banner(
        modifier: Modifier?, type: BannerType, message: String, shape: CornerBasedShape,
        icon: (@Composable () -> Unit)?, footer: (@Composable () -> Unit)?, composer: Composer?, changed: Int, defaults: Int,
    ) = feedbackBanner(modifier, type, message, shape, icon, footer, composer, changed, defaults)

    /** The same banner with an icon held as a composable lambda instance (Java-built singletons). */
    @JvmStatic
    fun Banner(
        modifier: Modifier?, type: BannerType, message: String, shape: CornerBasedShape,
        icon: androidx.compose.runtime.internal.ComposableLambda?, footer: (@Composable () -> Unit)?, composer: Composer?,
        changed: Int, defaults: Int,
    ) = feedbackBanner(
        modifier, type, message, shape,
        icon?.let { lambda -> @Composable { lambda.invoke(androidx.compose.runtime.currentComposer, 0) } },
        footer, composer, changed, defaults,
    )
}
