package theme

import androidx.compose.ui.unit.Dp

/** One of the app's spacing steps (app.ui.theme.AppDimens.verticalSpacing). */
val verticalSpacing: Dp get() = app.ui.theme.AppDimens.verticalSpacing
