package androidx.compose.animation.core

/** Shrunk name of AnimationSpecKt: l tween (duration, delay, easing; mask bit 2 leaves the easing to its default). */
object b_2 {
    @JvmStatic
    fun <T> l(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
        tween(durationMillis, delayMillis, if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing)
}
