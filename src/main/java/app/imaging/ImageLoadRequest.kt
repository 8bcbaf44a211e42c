package app.imaging

/** The image request of an async image. */
typealias ImageLoadRequest = coil.request.ImageRequest
