package androidx.compose.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.compose.invokeComposable

/** Shrunk name of foundation's BackgroundKt, ScrollKt and ImageKt as compiled-shape code calls them. */
object g_2 {
    /** background(color, shape), the color packed as a Long */
    @JvmStatic
    fun e(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** rememberScrollState() */
    @JvmStatic
    fun l(composer: Composer?): ScrollState = invokeComposable(composer) { rememberScrollState() }

    /** verticalScroll(state, enabled) */
    @JvmStatic
    fun m(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) with its defaults mask */
    @JvmStatic
    fun c(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        Image(
            painter,
            contentDescription,
            modifier ?: Modifier,
            alignment ?: Alignment.Center,
            contentScale ?: ContentScale.Fit,
            if (defaults and 32 != 0) DefaultAlpha else alpha,
            colorFilter,
        )
    }
}
