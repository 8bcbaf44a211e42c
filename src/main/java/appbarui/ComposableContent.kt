package appbarui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.compose.invokeComposable
import appbar.IconAction
import com.garbenia.scanner.features.count.ui.scanner.ScannedItem
import models.EntityRef

/**
 * The composable slot contents the merged screen content builds by [kind]: 0 an icon action's icon, 2 a filter
 * option's name (a user or customer found), 5 a scanned item's code.
 */
class ComposableContent(val value: Any?, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        invokeComposable(composer) {
            when (kind) {
                0 -> {
                    val action = value as IconAction
                    Icon(painterResource(action.icon.resId), action.contentDescription)
                }
                2 -> Text((value as EntityRef).name)
                else -> Text((value as ScannedItem).sku)
            }
        }
    }
}
