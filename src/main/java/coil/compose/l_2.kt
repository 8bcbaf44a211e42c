package coil.compose

/** Shrunk name of coil.compose.AsyncImagePainter (t = its request as state, see app.dispatch2). */
typealias l_2 = AsyncImagePainter
