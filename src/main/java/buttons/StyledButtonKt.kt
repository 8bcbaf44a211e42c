package buttons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.button.ButtonType

/**
 * The design system's button (Buttons.button) under the facade name the compiled card bodies call:
 * (modifier, style, text, loading, onClick, icon, composer, changed, defaults).
 */
object StyledButtonKt {
    @JvmStatic
    fun StyledButton(
        modifier: Modifier?, style: ButtonType, text: String, loading: Boolean, onClick: Function0<*>, icon: Any?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = Buttons.button(modifier, style, text, loading, onClick, icon, composer, changed, defaults)
}
