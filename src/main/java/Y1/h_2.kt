package Y1

import android.view.ContentInfo
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.components
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.n_2

/**
 * Two library constructors that the shrinker gave the one name h_2: ContentInfoCompat's Compat31Impl around a
 * platform ContentInfo (kept as the ContentInfo itself), and Compose's spring Animations with one FloatSpringSpec
 * per component of the visibility threshold.
 */
fun h_2(contentInfo: ContentInfo): ContentInfo = contentInfo

fun h_2(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimationVector): n_2 {
    val thresholds = visibilityThreshold.components()
    val springs = Array(thresholds.size) { FloatSpringSpec(dampingRatio, stiffness, thresholds[it]) }
    return object : n_2 {
        override fun get(index: Int): FloatAnimationSpec = springs[index]
    }
}
