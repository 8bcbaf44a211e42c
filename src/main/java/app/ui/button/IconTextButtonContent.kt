package app.ui.button

import actions.ActionFailureState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import icons.IconText
import app.ui.theme.AppDimens

/** Outlined button content: the icon and the text, both drawn in [tint]. */
fun iconTextButtonContent(
    icon: ActionFailureState,
    tint: Color,
    text: String,
): @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = AppDimens.spacing),
        horizontalArrangement = Arrangement.spacedBy(AppDimens.spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and the label share tint, so they always render in the same colour.
        IconText(
            actionFailureState = icon,
            color = tint,
        )
        // No spacer is needed: spacedBy puts AppDimens.spacing between the icon and the label, and
        // the padding adds it on both sides.
        Text(
            text = text,
            color = tint,
            fontWeight = FontWeight.h,
        )
    }
}
