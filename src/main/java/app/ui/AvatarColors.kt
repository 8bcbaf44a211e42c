package app.ui

import androidx.compose.ui.graphics.Color
import theme.ColorTokens

/** The avatar colours, tokens A to G in order (ColorPalette.colors, which Java cannot build from packed values). */
val AvatarColorPalette: List<Color> =
    listOf(ColorTokens.colorA, ColorTokens.colorB, ColorTokens.colorC, ColorTokens.colorD, ColorTokens.colorE, ColorTokens.colorF, ColorTokens.colorG)
        .map { Color(it.toULong()) }

/** A user's shown name: the full name with the user name beside it, or the user name alone when there is no name. */
fun formatUserDisplayText(userName: String, name: String?): String =
    if (name.isNullOrBlank() || name == userName) userName else "$name ($userName)"
