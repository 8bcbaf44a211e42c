package appbar

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.compose.isDefault

/**
 * A top app bar's text action in compiled shape: (onClick, label, modifier, enabled, loading, composer, changed,
 * defaults). Defaults bit 3 leaves it enabled, bit 4 not loading; while loading it shows a spinner and takes no taps.
 */
object AppBarActions {
    operator fun invoke(
        onClick: () -> Unit, label: String, modifier: Modifier?, enabled: Boolean, loading: Boolean,
        composer: Composer?, changed: Int, defaults: Int,
    ) = TextAction(onClick, label, modifier, enabled, loading, composer, changed, defaults)

    @JvmStatic
    fun TextAction(
        onClick: () -> Unit, label: String, modifier: Modifier?, enabled: Boolean, loading: Boolean,
        composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer) {
        TextActionButton(
            onClick, label, modifier ?: Modifier,
            if (isDefault(defaults, 3)) true else enabled,
            if (isDefault(defaults, 4)) false else loading,
        )
    }

    /** Takes any Function0, as compiled-shape callers hold their remembered click as Function0<*>. */
    @JvmStatic
    fun action(
        onClick: Function0<*>, label: String, modifier: Modifier?, enabled: Boolean, loading: Boolean,
        composer: Composer?, changed: Int, defaults: Int,
    ) = TextAction({ onClick() }, label, modifier, enabled, loading, composer, changed, defaults)

    /** The same text action under the name the import screens' app bar calls. */
    @JvmStatic
    fun ActionButton(
        onClick: () -> Unit, label: String, modifier: Modifier?, enabled: Boolean, loading: Boolean,
        composer: Composer?, changed: Int, defaults: Int,
    ) = TextAction(onClick, label, modifier, enabled, loading, composer, changed, defaults)

    @JvmStatic
    fun AppBarAction(
        onClick: () -> Unit, label: String, modifier: Modifier?, enabled: Boolean, loading: Boolean,
        composer: Composer?, changed: Int, defaults: Int,
    ) = TextAction(onClick, label, modifier, enabled, loading, composer, changed, defaults)

    @Composable
    private fun TextActionButton(onClick: () -> Unit, label: String, modifier: Modifier, enabled: Boolean, loading: Boolean) {
        TextButton(onClick = onClick, modifier = modifier, enabled = enabled && !loading) {
            if (loading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text(label)
        }
    }
}
