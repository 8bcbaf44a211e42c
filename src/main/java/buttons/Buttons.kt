package buttons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.compose.isDefault
import app.ui.button.ButtonType
import app.ui2.UiComponents

/**
 * The design system's button in compiled shape: (modifier, style, text, loading, onClick, icon,
 * composer, changed, defaults). Defaults bit 3 means not loading; the icon is not drawn.
 */
object Buttons {
    @JvmStatic
    fun button(
        modifier: Modifier?, style: ButtonType, text: String, loading: Boolean, onClick: Function0<*>, icon: Any?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        UiComponents.ActionButton(
            modifier ?: Modifier, style, text, true, { onClick() }, if (isDefault(defaults, 3)) false else loading,
        )
    }
}
