package messages

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import components.CommonViews

/** Full-screen messages in compiled shape. */
object MessageScreens {
    /** CommonViews.ErrorView under the name its callers here use (the button's text is actionLabel). */
    @JvmStatic
    fun ErrorMessage(
        title: String,
        message: String,
        actionLabel: String,
        onDismiss: Function0<Unit>,
        onRetry: Function0<Unit>,
        image: Painter,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) = CommonViews.ErrorView(title, message, actionLabel, onDismiss, onRetry, image, composer, changed, defaults)
}
