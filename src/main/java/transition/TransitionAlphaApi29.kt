package transition

import android.view.View

/** androidx.transition's API 29 view helpers: a view's transition alpha (View.getTransitionAlpha / setTransitionAlpha). */
object TransitionAlphaApi29 {
    @JvmStatic
    fun getTransitionAlpha(view: View): Float = view.transitionAlpha

    @JvmStatic
    fun setTransitionAlpha(view: View, alpha: Float) {
        view.transitionAlpha = alpha
    }
}
