package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.compose.isDefault
import app.ui.button.ButtonType
import app.ui2.UiComponents

/**
 * The action button in compiled shape for Java callers: (text, modifier, onClick, enabled, type, loading, composer,
 * changed, defaults). Defaults bit 3 leaves it enabled, bit 4 makes it primary; a null loading is not loading.
 */
object ActionButtons {
    @JvmStatic
    fun actionButton(
        text: String, modifier: Modifier?, onClick: () -> Unit, enabled: Boolean, type: ButtonType?, loading: Boolean?,
        composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        UiComponents.ActionButton(
            modifier ?: Modifier,
            if (isDefault(defaults, 4)) ButtonType.Primary else type ?: ButtonType.Primary,
            text,
            if (isDefault(defaults, 3)) true else enabled,
            onClick,
            loading,
        )
    }
}
