package theme

import androidx.compose.ui.unit.Dp

/** One of the app's spacing steps (app.ui.theme.AppDimens.contentPadding). */
val contentPadding: Dp get() = app.ui.theme.AppDimens.contentPadding
