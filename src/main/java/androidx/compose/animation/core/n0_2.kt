package androidx.compose.animation.core

/**
 * Compose's VectorizedFiniteAnimationSpec under its shrunk name: a isInfinite, b the duration in nanoseconds,
 * l the end velocity, o the value and t the velocity at a play time.
 */
interface n0_2 {
    fun a(): Boolean

    fun b(v: AnimationVector, j: AnimationVector, v2: AnimationVector): Long

    fun l(v: AnimationVector, j: AnimationVector, v2: AnimationVector): AnimationVector

    fun o(v: Long, j: AnimationVector, v2: AnimationVector, v3: AnimationVector): AnimationVector

    fun t(v: Long, j: AnimationVector, v2: AnimationVector, v3: AnimationVector): AnimationVector
}
