package androidx.compose.animation.core

/**
 * Compose's VectorizedFiniteAnimationSpec under its shrunk name: a isInfinite, b the duration in nanoseconds,
 * l the end velocity, o the value and t the velocity at a play time.
 */
interface n0_2 {
    fun a(): Boolean

    fun b(v: m_2, j: m_2, v2: m_2): Long

    fun l(v: m_2, j: m_2, v2: m_2): m_2

    fun o(v: Long, j: m_2, v2: m_2, v3: m_2): m_2

    fun t(v: Long, j: m_2, v2: m_2, v3: m_2): m_2
}
