package iconview

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import icons.AppIcon

/** Draws [icon] tinted with [tint]. */
@Composable
fun AppIconImage(icon: AppIcon, tint: Color) = Icon(painterResource(icon.resId), contentDescription = null, tint = tint)
