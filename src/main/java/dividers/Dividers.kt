package dividers

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.ui.components.ListDivider

/** The design system's dividers as compiled-shape code calls them: (modifier, composer, changed, defaults). */
object Dividers {
    operator fun invoke(modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        FullWidthDivider(modifier, composer, changed, defaults)

    @JvmStatic
    fun FullWidthDivider(modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) { ListDivider(modifier ?: Modifier) }

    /** The full-width divider under the name compiled-shape rows call it by. */
    @JvmStatic
    fun divider(modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        FullWidthDivider(modifier, composer, changed, defaults)

    @JvmStatic
    fun SectionDivider(modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) { HorizontalDivider((modifier ?: Modifier).padding(vertical = 8.dp), thickness = 8.dp) }

    /** A divider with room above and below it. */
    @JvmStatic
    fun DividerSpacer(modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer) { ListDivider((modifier ?: Modifier).padding(vertical = 8.dp)) }
}
