/*
 * Builds the enter and exit transitions that AnimatedVisibility takes, from nullable or bitmasked
 * arguments. A null animation spec calls the Compose builder without one, so that builder's own
 * default spec applies, and a null vertical alignment becomes Alignment.Bottom. The fade builders
 * share bodies: o forwards to e and p to f. Of all the mask arguments, only the one reaching e can
 * change a result, and the two extension functions join transitions with plus.
 */
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Shrunk name of EnterExitTransitionKt: e/o fadeIn, f/p fadeOut, d expandVertically, l shrinkVertically,
 * g slideInVertically, h slideOutVertically, c scaleIn, k scaleOut; a null spec (or alignment) takes the real default.
 */
object y_2 {
    @JvmStatic
    fun e(animationSpec: FiniteAnimationSpec<Float>?, initialAlpha: Float, mask: Int): EnterTransition {
        // Bit 1 replaces the given alpha with 0: mask 2 with 0.5 gives 0, while mask 0 keeps 0.5.
        val alpha = if (mask and 2 != 0) 0f else initialAlpha
        return if (animationSpec == null) fadeIn(initialAlpha = alpha) else fadeIn(animationSpec, alpha)
    }

    /**
     * Setting bit 1 makes e use alpha 0, so a fade-in from o always starts fully transparent,
     * whatever mask it gets.
     */
    @JvmStatic
    fun o(mask: Int, animationSpec: FiniteAnimationSpec<Float>?): EnterTransition = e(animationSpec, 0f, mask or 2)

    @JvmStatic
    fun f(animationSpec: FiniteAnimationSpec<Float>?, mask: Int): ExitTransition =
        if (animationSpec == null) fadeOut() else fadeOut(animationSpec)

    /**
     * Only the argument order differs from f.
     */
    @JvmStatic
    fun p(mask: Int, animationSpec: FiniteAnimationSpec<Float>?): ExitTransition = f(animationSpec, mask)

    @JvmStatic
    fun d(animationSpec: FiniteAnimationSpec<IntSize>?, expandFrom: Alignment.Vertical?, mask: Int): EnterTransition =
        if (animationSpec == null) expandVertically(expandFrom = expandFrom ?: Alignment.Bottom)
        else expandVertically(animationSpec, expandFrom ?: Alignment.Bottom)

    @JvmStatic
    fun l(animationSpec: FiniteAnimationSpec<IntSize>?, shrinkTowards: Alignment.Vertical?, mask: Int): ExitTransition =
        if (animationSpec == null) shrinkVertically(shrinkTowards = shrinkTowards ?: Alignment.Bottom)
        else shrinkVertically(animationSpec, shrinkTowards ?: Alignment.Bottom)

    @JvmStatic
    fun g(animationSpec: FiniteAnimationSpec<IntOffset>, mask: Int): EnterTransition = slideInVertically(animationSpec)

    @JvmStatic
    fun h(animationSpec: FiniteAnimationSpec<IntOffset>): ExitTransition = slideOutVertically(animationSpec)

    @JvmStatic
    fun c(animationSpec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = scaleIn(animationSpec)

    @JvmStatic
    fun k(animationSpec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = scaleOut(animationSpec)
}

/** EnterTransition's and ExitTransition's plus under its shrunk name. */
fun EnterTransition.a(other: EnterTransition): EnterTransition = this + other

fun ExitTransition.a(other: ExitTransition): ExitTransition = this + other
