package iconview

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import icontypes.IconType

/** A status icon at the size its modifier gives, in the given colour. */
@Composable
fun SizeIcon(iconType: IconType, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
    Icon(painterResource(iconType.resId), contentDescription = null, modifier = modifier, tint = color)
