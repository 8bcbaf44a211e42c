package com.google.common.util.concurrent

import androidx.compose.ui.unit.Dp
import app.ui.theme.AppDimens

/**
 * The spacing steps the product details cards (the lightbox's error and confirm blocks) are laid out with: the
 * padding and gap of their column, and the gap after their icon (as ComposableBlock lays the same card out).
 */
object ProductDetailsUi {
    val standardPadding: Dp = AppDimens.spacing

    val iconSpacing: Dp = AppDimens.smallSpacing
}
