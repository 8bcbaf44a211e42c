package components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.menu.MenuIcon

/** A design-system icon drawn from its drawable, tinted; decorative (no content description unless given). */
@Composable
fun AppIcon(icon: MenuIcon, modifier: Modifier = Modifier, tint: Color, contentDescription: String? = null) =
    Icon(painter = painterResource(icon.resId), contentDescription = contentDescription, modifier = modifier, tint = tint)
