package app.sizing

/** The size an image is decoded to (TargetSize.ORIGINAL keeps the source size). */
typealias TargetSize = coil.size.Size
