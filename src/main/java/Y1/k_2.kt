/*
 * Animates a multi-component vector by running component i through its own float spec,
 * anims.get(i); each method splits the initial, target and velocity vectors into float arrays,
 * then builds one result vector or, for the duration, takes the maximum.
 */
package Y1

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.n_2
import androidx.compose.animation.core.components
import androidx.compose.animation.core.animationVectorOf

/**
 * Compose's VectorizedFloatAnimationSpec under its shrunk name, over one float animation per component
 * (Animations, n_2): b duration (the longest component), o value, t velocity, l end velocity.
 */
class k_2(private val anims: n_2) {
    fun b(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long {
        val initial = initialValue.components()
        val target = targetValue.components()
        val velocity = initialVelocity.components()
        // Starting at 0 gives a vector with no components a duration of 0; components lasting 300
        // and 500 million nanos give 500 million, so every component has finished by then.
        var max = 0L
        // Loops over initial's indices, so target and velocity need at least as many components as
        // initial.
        for (i in initial.indices) {
            max = maxOf(max, anims.get(i).getDurationNanos(initial[i], target[i], velocity[i]))
        }
        return max
    }

    fun o(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        val initial = initialValue.components()
        val target = targetValue.components()
        val velocity = initialVelocity.components()
        // The result has as many components as initial; t and l below build their vectors the same
        // way.
        return animationVectorOf(FloatArray(initial.size) { i ->
            anims.get(i).getValueFromNanos(playTimeNanos, initial[i], target[i], velocity[i])
        })
    }

    fun t(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        val initial = initialValue.components()
        val target = targetValue.components()
        val velocity = initialVelocity.components()
        return animationVectorOf(FloatArray(initial.size) { i ->
            anims.get(i).getVelocityFromNanos(playTimeNanos, initial[i], target[i], velocity[i])
        })
    }

    fun l(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector {
        val initial = initialValue.components()
        val target = targetValue.components()
        val velocity = initialVelocity.components()
        return animationVectorOf(FloatArray(initial.size) { i ->
            anims.get(i).getEndVelocity(initial[i], target[i], velocity[i])
        })
    }
}
