package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.button.ButtonType
import app.ui2.UiComponents

/**
 * The design system's action button (UiComponents.ActionButton) under the names its callers give its parts:
 * the label as text, title, label or actionLabel; the style as type, buttonType or style; the click as onClick or onAction;
 * enabled or isEnabled.
 */
@Composable
fun ActionButton(
    modifier: Modifier? = Modifier,
    type: ButtonType? = null,
    text: String? = null,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    loading: Boolean? = null,
    title: String? = null,
    label: String? = null,
    actionLabel: String? = null,
    buttonType: ButtonType? = null,
    onAction: (() -> Unit)? = null,
    style: ButtonType? = null,
    isEnabled: Boolean = true,
) = UiComponents.ActionButton(
    modifier ?: Modifier,
    type ?: buttonType ?: style ?: ButtonType.Primary,
    text ?: title ?: label ?: actionLabel ?: "",
    enabled && isEnabled,
    onClick ?: onAction ?: {},
    loading,
)
