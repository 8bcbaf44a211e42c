package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import app.compose.isDefault

/**
 * RowScope.NavigationBarItem in compiled shape under its shrunk name: a(scope, selected, onClick, icon, modifier,
 * enabled, label, alwaysShowLabel, colors, interaction source, composer, changed, defaults); a defaults bit keeps
 * NavigationBarItem's own default for that parameter.
 */
object N0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        scope: RowScope,
        selected: Boolean,
        onClick: Function0<*>,
        icon: Any,
        modifier: Modifier?,
        enabled: Boolean,
        label: Any?,
        alwaysShowLabel: Boolean,
        colors: NavigationBarItemColors?,
        interactionSource: MutableInteractionSource?,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) = invokeComposable(composer) {
        with(scope) {
            NavigationBarItem(
                selected = selected,
                onClick = onClick as () -> Unit,
                icon = icon as @Composable () -> Unit,
                modifier = modifier ?: Modifier,
                enabled = isDefault(defaults, 4) || enabled,
                label = label as (@Composable () -> Unit)?,
                alwaysShowLabel = isDefault(defaults, 6) || alwaysShowLabel,
                colors = colors ?: NavigationBarItemDefaults.colors(),
                interactionSource = interactionSource,
            )
        }
    }
}
