package icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.menu.MenuIcon

/** An app icon drawn in the given colour. */
@Composable
fun TintedIcon(icon: MenuIcon, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(icon.resId), contentDescription = null, modifier = modifier, tint = tint)
