package androidx.compose.ui.text.font

/** FontWeight's shrunk members: a = the numeric weight, f = Normal, h = SemiBold. */
val FontWeight.a: Int get() = weight

val FontWeight.Companion.f: FontWeight get() = FontWeight.Normal

val FontWeight.Companion.h: FontWeight get() = FontWeight.SemiBold
