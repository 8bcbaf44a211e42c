package dimens

import androidx.compose.ui.unit.Dp

/** One of the app's spacing steps (app.ui.theme.AppDimens.spacingSmall). */
val SpacingSmall: Dp get() = app.ui.theme.AppDimens.spacingSmall
