package androidx.compose.animation.core

/** Compose's FloatSpringSpec under its shrunk name (damping ratio, stiffness, visibility threshold). */
typealias y_2 = FloatSpringSpec
