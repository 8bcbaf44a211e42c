package androidx.compose.animation

/** Shrunk name of AnimatedContentScope, the receiver of a navigation destination's content. */
typealias f_2 = AnimatedContentScope
