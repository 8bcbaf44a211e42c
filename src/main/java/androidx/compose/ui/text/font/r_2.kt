package androidx.compose.ui.text.font

/** Compose's FontWeight under its shrunk name: a = the numeric weight, f = Normal. */
typealias r_2 = FontWeight

val FontWeight.a: Int get() = weight

val FontWeight.Companion.f: FontWeight get() = FontWeight.Normal

val FontWeight.Companion.h: FontWeight get() = FontWeight.SemiBold
