package app.ui.colors

import androidx.compose.ui.graphics.Color

/** The app's fixed colour tokens (theme.ColorTokens) as Compose colours. */
object ColorTokens {
    val avatarFallback: Color = Color(theme.ColorTokens.avatarFallback.toULong())
}
