package androidx.camera.core.impl

/** DeferrableSurface's getSurface() under its shrunk name c(). */
fun DeferrableSurface.c() = surface
