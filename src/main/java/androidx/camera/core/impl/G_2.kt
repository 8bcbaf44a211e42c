package androidx.camera.core.impl

/** Shrunk name of DeferrableSurface: c() is getSurface(). */
typealias G_2 = DeferrableSurface

fun DeferrableSurface.c() = surface
