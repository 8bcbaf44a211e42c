package androidx.compose.animation.core

/** Compose's (internal) Animations under its shrunk name: one float animation per vector component. */
interface n_2 {
    fun get(index: Int): FloatAnimationSpec
}
