package messages

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import app.compose.invokeComposable

/** Full-screen messages in compiled shape. */
object MessageScreens {
    /**
     * An error in place of a screen's content: its image, title and message, and a button with actionLabel that
     * runs onRetry; going back runs onDismiss.
     */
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
    ) = invokeComposable(composer) {
        BackHandler(onBack = onDismiss)
        io.ktor.util.pipeline.h_2.b(title, message, image, actionLabel, onRetry)
    }
}
