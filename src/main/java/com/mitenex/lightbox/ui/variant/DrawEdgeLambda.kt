/*
 * Draws the layout's own content first, then, only when drawTopEdge is true, paints a vertical
 * line over it at x = 0 from the top down to the full height. The line uses the colour packed in
 * colorDrawTopEdge. The kind picks the stroke width: 8 px for kind 0, and 12 px for kind 1 and
 * every other value, whose two branches are identical.
 */
package com.mitenex.lightbox.ui.variant

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import kotlin.jvm.functions.Function1

/**
 * Draws the content, then optionally a vertical line along its left edge.
 */
class DrawEdgeLambda(
    private val drawTopEdge: Boolean,
    private val colorDrawTopEdge: Long,
    private val kind: Int,
) : Function1<ContentDrawScope, Unit> {

    override fun invoke(scope: ContentDrawScope) {
        when (kind) {
            0 -> {
                val lineHeight = scope.size.height
                scope.drawContent()
                if (drawTopEdge) {
                    // The Long is reinterpreted bit for bit as the packed ULong value of Color.
                    // The stroke is centred on x = 0, so only half of it lands inside the bounds:
                    // 4 px for kind 0.
                    scope.drawLine(
                        color = Color(colorDrawTopEdge.toULong()),
                        start = Offset(0.0f, 0.0f),
                        end = Offset(0.0f, lineHeight),
                        strokeWidth = 8.0f,
                    )
                }
            }
            1 -> {
                val lineHeight = scope.size.height
                scope.drawContent()
                if (drawTopEdge) {
                    scope.drawLine(
                        color = Color(colorDrawTopEdge.toULong()),
                        start = Offset(0.0f, 0.0f),
                        end = Offset(0.0f, lineHeight),
                        strokeWidth = 12.0f,
                    )
                }
            }
            else -> {
                val lineHeight = scope.size.height
                scope.drawContent()
                if (drawTopEdge) {
                    scope.drawLine(
                        color = Color(colorDrawTopEdge.toULong()),
                        start = Offset(0.0f, 0.0f),
                        end = Offset(0.0f, lineHeight),
                        strokeWidth = 12.0f,
                    )
                }
            }
        }
    }
}
