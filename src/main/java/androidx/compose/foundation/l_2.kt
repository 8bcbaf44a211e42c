package androidx.compose.foundation

import androidx.compose.ui.Modifier

/** Shrunk name of foundation's ClickableKt: c(modifier, enabled, onClickLabel, onClick, defaults) is clickable. */
object l_2 {
    @JvmStatic
    fun c(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, defaults: Int): Modifier =
        modifier.clickable(
            enabled = if (defaults and 1 != 0) true else enabled,
            onClickLabel = onClickLabel,
            onClick = { onClick.invoke() },
        )
}
