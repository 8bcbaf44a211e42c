package app.ui.actions

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import app.ui.button.ActionButtons
import app.ui.button.ButtonTypes
import com.garbenia.scanner.R

/** The screen's closing action row, as the restart lambda (app.ui.callbacks.ComposableLambdaAdapter) calls it. */
object ActionButtonGroup {
    /** One full-width primary "Done" button; a tap runs [onDone]. */
    @JvmStatic
    fun ActionButtons(modifier: Modifier?, onDone: () -> Unit, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            ActionButtons.ActionButton(
                (modifier ?: Modifier).fillMaxWidth(), ButtonTypes.primary, stringResource(R.string.general_done), false, onDone,
            )
        }
}
