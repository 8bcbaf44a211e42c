/*
 * Animates a Movie by choosing, on each draw, the frame for the time elapsed since construction.
 * It scales that frame into the bounds and asks for the next draw through invalidateSelf until the
 * repeat limit is passed. Alpha and colour filter go to the shared paint. Opacity prefers a set
 * pixelOpacity over the movie's own.
 */
package app.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Movie
import android.graphics.Paint
import android.graphics.Picture
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import coil.size.Scale
import coil.transform.PixelOpacity

/** Draws an animated GIF Movie frame by frame (coil-gif's MovieDrawable); repeatCount -1 repeats for ever. */
class MovieFrameDrawable(
    private val movie: Movie,
    private val config: Bitmap.Config?,
    private val scale: Scale,
) : Drawable() {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val startTime = SystemClock.uptimeMillis()
    var repeatCount: Int = -1
    var transformationPicture: Picture? = null
    var pixelOpacity: PixelOpacity = PixelOpacity.UNCHANGED
    var isPictureValid: Boolean = false

    override fun draw(canvas: Canvas) {
        val duration = movie.duration()
        val elapsed = (SystemClock.uptimeMillis() - startTime).toInt()
        // With duration 1000 and repeatCount 1, elapsed 1500 gives 500, while elapsed 2500 gives
        // 1000 (2500 / 1000 = 2 > 1) and holds the last frame. A zero or negative duration always
        // shows time 0.
        val time = if (duration <= 0) 0 else if (repeatCount >= 0 && elapsed / duration > repeatCount) duration else elapsed % duration
        movie.setTime(time)
        val bounds = bounds
        val sx = if (movie.width() > 0 && bounds.width() > 0) bounds.width().toFloat() / movie.width() else 1f
        val sy = if (movie.height() > 0 && bounds.height() > 0) bounds.height().toFloat() / movie.height() else 1f
        // FIT takes the smaller ratio and any other scale the larger. A 200x100 movie in 100x100
        // bounds gives sx 0.5 and sy 1.0, so the factor is 0.5 for FIT and 1.0 otherwise.
        val factor = if (scale == Scale.FIT) minOf(sx, sy) else maxOf(sx, sy)
        canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        canvas.scale(factor, factor)
        movie.draw(canvas, 0f, 0f, paint)
        canvas.restore()
        transformationPicture?.let { canvas.drawPicture(it) }
        // Uses the same test that freezes the frame above, so redraws stop once the repeat limit
        // is passed. A zero duration never schedules one.
        if (duration > 0 && (repeatCount < 0 || elapsed / duration <= repeatCount)) invalidateSelf()
    }

    override fun setAlpha(alpha: Int) { paint.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
    override fun getIntrinsicWidth(): Int = movie.width()
    override fun getIntrinsicHeight(): Int = movie.height()

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = when {
        pixelOpacity == PixelOpacity.OPAQUE -> PixelFormat.OPAQUE
        pixelOpacity == PixelOpacity.TRANSLUCENT -> PixelFormat.TRANSLUCENT
        movie.isOpaque && paint.alpha == 255 -> PixelFormat.OPAQUE
        else -> PixelFormat.TRANSLUCENT
    }
}
