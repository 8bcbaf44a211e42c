/*
 * Builds the border geometry once per cache pass and stores it in local variables that the
 * returned onDrawWithContent block captures. The draw block paints the content first and the
 * border after it, so the border sits on top. Non-rectangular outlines are stroked along an inset
 * path under a clip to the full-size outline. A rectangle is drawn as a plain dashed rect, inset
 * by half the stroke width.
 */
package com.garbenia.scanner.core.shared.util

import T.a_2
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.Dp

/**
 * Caches the geometry of a dashed border along the outline of [shapeProvider]
 * and draws it on top of the content.
 */
class DrawWithCacheLambda(
  val shapeProvider: a_2,
  val strokeWidth: Dp,
  val offsetX: Dp,
  val offsetY: Dp,
  val brush: Brush,
) : (CacheDrawScope) -> DrawResult {
  override fun invoke(scope: CacheDrawScope): DrawResult {
    val outline = shapeProvider.a(scope.size, scope.layoutDirection, scope)

    // Hairline maps to exactly one pixel; otherwise dp is converted by density, so 2.dp at density
    // 3 gives 6 px.
    val computedStrokeWidth = if (strokeWidth == Dp.Hairline) {
      1.0f
    } else {
      strokeWidth.value * scope.density
    }
    var strokeOutline: Outline? = null
    var strokeOutlineImagePaint: Path? = null
    var strokeOutlineScale = 0f

    var strokePaint: Stroke? = null
    var innerPaint: Path? = null
    // A zero or negative width, or an empty layout, leaves strokePaint null, so only the content
    // is drawn.
    if (computedStrokeWidth > 0 && scope.size.minDimension > 0.0f) {
      if (outline is Outline.Rectangle) {
        // Dash intervals alternate on and off lengths: offsetX sets the dash and offsetY the gap,
        // both in pixels.
        val pathEffect = PathEffect.dashPathEffect(
          floatArrayOf(
            scope.density * offsetX.value,
            scope.density * offsetY.value
          )
        )
        strokePaint = Stroke(
          width = computedStrokeWidth,
          pathEffect = pathEffect,
        )
      } else {
        // The stroke is widened and the outline inset so the border stays inside the shape
        val cropAmount = computedStrokeWidth * 1.2f
        // With width w the stroke is 1.2w wide and centred 0.4w inside the edge, so it spans -0.2w
        // to 1.0w; the clip to the outer outline cuts off the part past the edge, leaving a band w
        // wide. For w = 5 the stroke is 6, the inset is 2, and each axis shrinks by 4.
        strokeOutlineScale = computedStrokeWidth - cropAmount / 2f
        val scaledStrokeOutlineWidth = scope.size.width - strokeOutlineScale * 2f
        val scaledStrokeOutlineHeight = scope.size.height - strokeOutlineScale * 2f
        strokeOutline =
          shapeProvider.a(
            Size(scaledStrokeOutlineWidth, scaledStrokeOutlineHeight),
            scope.layoutDirection,
            scope
          )
        val pathEffect = PathEffect.dashPathEffect(
          floatArrayOf(
            scope.density * offsetX.value,
            scope.density * offsetY.value
          )
        )
        strokePaint =
          Stroke(width = cropAmount, pathEffect = pathEffect)

        // The full-size outline as a path, used as the clip at draw time; when it stays null the
        // draw block falls back to the plain rectangle stroke.
        strokeOutlineImagePaint = when (outline) {
          is Outline.Rounded -> Path().also { it.addRoundRect(outline.roundRect) }
          is Outline.Generic -> outline.path
          else -> null
        }

        val insetOutline = strokeOutline
        // Rounded rects whose corners differ, and generic paths, are baked into a path shifted by
        // the inset; a simple rounded rect leaves this null and is translated at draw time
        // instead.
        innerPaint = if (insetOutline is Outline.Rounded && !insetOutline.roundRect.isSimple) {
          Path().also { path ->
            path.addRoundRect(insetOutline.roundRect)
            path.translate(Offset(strokeOutlineScale, strokeOutlineScale))
          }
        } else if (insetOutline is Outline.Generic) {
          Path().also { path ->
            path.addPath(insetOutline.path, Offset(strokeOutlineScale, strokeOutlineScale))
          }
        } else {
          null
        }
      }
    }
    // Everything computed above is kept by CacheDrawScope, and only this block reruns on each draw
    // until the size or a read state changes.
    return scope.onDrawWithContent {
      drawContent()
      strokePaint?.let { paint ->
        val inOutline = strokeOutline
        val outlineClip = strokeOutlineImagePaint
        if (inOutline != null && outlineClip != null) {
          // isSimple holds when all corners share one radius, so drawRoundRect with the top-left
          // radius reproduces the shape.
          val isRect = inOutline is Outline.Rounded && inOutline.roundRect.isSimple
          withTransform({
            clipPath(outlineClip)
            if (isRect) {
              translate(strokeOutlineScale, strokeOutlineScale)
            }
          }) {
            if (isRect) {
              val roundRect = (inOutline as Outline.Rounded).roundRect
              drawRoundRect(
                brush = brush,
                topLeft = Offset(roundRect.left, roundRect.top),
                size = Size(roundRect.width, roundRect.height),
                cornerRadius = roundRect.topLeftCornerRadius,
                style = paint,
              )
            } else {
              innerPaint?.let { drawPath(it, brush, style = paint) }
            }
          }
          // Dashed hairline along the outer outline, drawn with zero alpha
          clipRect {
            if (isRect) {
              val roundRect = (outline as Outline.Rounded).roundRect
              drawRoundRect(
                brush = brush,
                topLeft = Offset(roundRect.left, roundRect.top),
                size = Size(roundRect.width, roundRect.height),
                cornerRadius = roundRect.topLeftCornerRadius,
                alpha = 0f,
                style = Stroke(
                  width = 0f,
                  pathEffect = PathEffect.dashPathEffect(floatArrayOf(offsetX.toPx(), offsetY.toPx())),
                ),
              )
            } else {
              drawPath(
                outlineClip,
                brush,
                alpha = 0f,
                style = Stroke(
                  width = 0f,
                  pathEffect = PathEffect.dashPathEffect(floatArrayOf(offsetX.toPx(), offsetY.toPx())),
                ),
              )
            }
          }
        } else {
          // The stroke is centred on the rect edge, so an inset of half its width keeps it inside:
          // 100x50 with width 6 draws at (3,3) with size 94x44.
          val paintWidth = paint.width
          val halfPaintWidth = paintWidth / 2
          drawRect(
            brush = brush,
            topLeft = Offset(
              x = halfPaintWidth,
              y = halfPaintWidth,
            ),
            size = Size(
              width = size.width - paintWidth,
              height = size.height - paintWidth,
            ),
            style = paint,
          )
        }
      }
    }
  }
}
