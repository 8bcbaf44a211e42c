package androidx.camera.core.impl

/** CameraX's Quirks under its shrunk name: b = contains. */
typealias h0_2 = Quirks

fun Quirks.b(quirkClass: Class<out Quirk>): Boolean = contains(quirkClass)
