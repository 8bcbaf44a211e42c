package theme

import androidx.compose.ui.unit.Dp

/** One of the app's spacing steps (app.ui.theme.AppDimens.spacing). */
val standardSpacing: Dp get() = app.ui.theme.AppDimens.spacing
