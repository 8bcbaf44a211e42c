package icon

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.menu.MenuIcon

/** Draws the app icon [icon] tinted with [tint]. */
@Composable
fun AppIcon(icon: MenuIcon, modifier: Modifier = Modifier, tint: Color) =
    Icon(painterResource(icon.resId), contentDescription = null, modifier = modifier, tint = tint)
