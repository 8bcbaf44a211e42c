package appbar

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.compose.isDefault
import app.ui.button.ButtonType
import app.ui2.UiComponents
import buttonsizes.ButtonSize

/**
 * An app bar's styled button in compiled shape: (modifier, type, label, size, enabled, onClick, composer, changed,
 * defaults); defaults bit 4 leaves it enabled. A small button is kept low.
 */
object AppBarButtons {
    operator fun invoke(
        modifier: Modifier?, type: ButtonType, label: String, size: ButtonSize, enabled: Boolean, onClick: () -> Unit,
        composer: Composer?, changed: Int, defaults: Int,
    ) = button(modifier, type, label, size, enabled, onClick, composer, changed, defaults)

    /** Takes any Function0, as compiled-shape callers hold their remembered click as Function0<*>. */
    @JvmStatic
    fun button(
        modifier: Modifier?, type: ButtonType, label: String, size: ButtonSize, enabled: Boolean, onClick: Function0<*>,
        composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        val base = modifier ?: Modifier
        UiComponents.ActionButton(
            if (size == ButtonSize.Small) base.heightIn(max = 36.dp) else base,
            type, label, if (isDefault(defaults, 4)) true else enabled, { onClick() }, null,
        )
    }

    @JvmStatic
    fun ActionButton(
        modifier: Modifier?, type: ButtonType, label: String, size: ButtonSize, enabled: Boolean, onClick: () -> Unit,
        composer: Composer?, changed: Int, defaults: Int,
    ) = button(modifier, type, label, size, enabled, onClick, composer, changed, defaults)
}
