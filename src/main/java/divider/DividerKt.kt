package divider

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The full-width divider under the name the main screen calls. */
object DividerKt {
    @JvmStatic
    fun Divider(modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        dividers.Dividers.FullWidthDivider(modifier, composer, changed, defaults)
}
