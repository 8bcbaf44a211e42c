package components

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.compose.invokeComposable
import buttons.ButtonVariant

/** Common views in compiled shape (sale details, info cards). */
object CommonViews {
    /**
     * An error in place of a screen's content: its image, title and message, and a button with buttonText that
     * runs onRetry; going back runs onDismiss.
     */
    @JvmStatic
    fun ErrorView(
        title: String,
        message: String,
        buttonText: String,
        onDismiss: Function0<Unit>,
        onRetry: Function0<Unit>,
        image: Painter,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        BackHandler(onBack = onDismiss)
        io.ktor.util.pipeline.h_2.b(title, message, image, buttonText, onRetry)
    }

    /** A link: a text button with text that runs onClick (the variant is TEXT, the only one). */
    @JvmStatic
    fun LinkButton(
        modifier: Modifier?,
        variant: ButtonVariant,
        text: String?,
        loading: Boolean,
        onClick: Function0<Unit>,
        icon: Any?,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        TextButton(onClick = onClick, modifier = modifier ?: Modifier) { Text(text ?: "") }
    }
}
