package dimens

import androidx.compose.ui.unit.Dp

/** One of the app's spacing steps (app.ui.theme.AppDimens.spacingMedium). */
val SpacingMedium: Dp get() = app.ui.theme.AppDimens.spacingMedium
