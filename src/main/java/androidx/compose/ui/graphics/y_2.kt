package androidx.compose.ui.graphics

import androidx.compose.ui.unit.Density

/** o: the scope's density. */
val GraphicsLayerScope.o: Density get() = this

/** c(): the density's pixels per dp. */
fun Density.c(): Float = density

/** g: shadow elevation in pixels. */
fun GraphicsLayerScope.g(elevation: Float) { shadowElevation = elevation }

/** i: the layer's shape. */
fun GraphicsLayerScope.i(layerShape: Shape) { shape = layerShape }

/** d: whether the layer clips to its shape. */
fun GraphicsLayerScope.d(clipToShape: Boolean) { clip = clipToShape }
