package icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** An icon drawn in one tint, with no content description. */
@Composable
fun TintedIcon(icon: ImageVector, modifier: Modifier = Modifier, tint: Color) {
    Icon(imageVector = icon, contentDescription = null, modifier = modifier, tint = tint)
}
