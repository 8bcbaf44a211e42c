package appbarui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import appbar.AppBarAction
import appbar.IconAction
import appbar.LabeledAction

/** The text of an overflow menu entry for [action] (its label, or an icon action's description); [kind] names the menu. */
class MenuItemLabel(val action: AppBarAction, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        invokeComposable(composer) {
            when (action) {
                is LabeledAction -> Text(stringResource(action.labelRes))
                is IconAction -> Text(action.contentDescription.orEmpty())
            }
        }
    }
}
