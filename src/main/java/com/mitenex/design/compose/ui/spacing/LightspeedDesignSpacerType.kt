package com.mitenex.design.compose.ui.spacing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacer kinds of the design system: the size and whether the gap is vertical. */
enum class LightspeedDesignSpacerType(val size: Dp, val vertical: Boolean) {
    DEFAULT_VERTICAL(16.dp, true),
}
