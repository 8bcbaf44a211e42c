package dimens

import androidx.compose.ui.unit.Dp

/** One of the app's spacing steps (app.ui.theme.AppDimens.spacingLarge). */
val SpacingLarge: Dp get() = app.ui.theme.AppDimens.spacingLarge
