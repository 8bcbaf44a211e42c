/*
 * Builds a custom Compose outline: a rectangle filling the given size with 16-pixel rounded
 * corners, plus a 64-pixel-wide upward triangle whose right end sits at the horizontal position
 * passed as width.
 */
package com.mitenex.lightbox.ui.standard

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class NotchedShape(val width: Float) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        // Left base of the notch; e.g. width 200 gives 136, so the triangle spans x 136 to 200
        // with its apex at (168, -32), above the top edge.
        val notchWidth = width - 64f

        val path = Path().apply {
            reset()
            // Triangular notch pointing upwards, ending at [width]
            moveTo(notchWidth, 0f)
            lineTo(64f / 2 + notchWidth, -64f / 2)
            lineTo(notchWidth + 64f, 0f)
            // The rectangle is sized from size, not from width, so the notch lands wherever width
            // falls along its top.
            addRoundRect(
                RoundRect(
                    left = 0f,
                    top = 0f,
                    right = size.width,
                    bottom = size.height,
                    cornerRadius = CornerRadius(
                        x = 16f,
                        y = 16f
                    )
                )
            )
            close()
        }

        return Outline.Generic(path = path)
    }
}
