package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.ui.button.ActionButtons
import app.ui.button.ButtonTypes

/** Shared composables as the restart lambda (app.ui.lambdas.SwitchingLambda) calls them, composer in hand. */
object ComposeComponents {
    /** A primary action button with [text]; a tap runs [onClick]. The Modifier companion (o_2) stands for no modifier. */
    @JvmStatic
    fun ActionButton(modifier: Any?, text: String?, onClick: Function0<*>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            ActionButtons.ActionButton(
                if (modifier is androidx.compose.ui.o_2) modifier.a else modifier as Modifier?,
                ButtonTypes.primary, text.orEmpty(), false,
            ) { onClick?.invoke() }
        }
}
