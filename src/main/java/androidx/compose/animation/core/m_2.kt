package androidx.compose.animation.core

/** The components of a vector (1 to 4 of them); AnimationVector's own get/set are internal to Compose. */
fun AnimationVector.components(): FloatArray = when (this) {
    is AnimationVector1D -> floatArrayOf(value)
    is AnimationVector2D -> floatArrayOf(v1, v2)
    is AnimationVector3D -> floatArrayOf(v1, v2, v3)
    is AnimationVector4D -> floatArrayOf(v1, v2, v3, v4)
    else -> throw IllegalArgumentException("Unknown animation vector $this")
}

/** A vector of the same size as the floats given. */
fun animationVectorOf(values: FloatArray): AnimationVector = when (values.size) {
    1 -> AnimationVector(values[0])
    2 -> AnimationVector(values[0], values[1])
    3 -> AnimationVector(values[0], values[1], values[2])
    4 -> AnimationVector(values[0], values[1], values[2], values[3])
    else -> throw IllegalArgumentException("An animation vector has 1 to 4 components, not ${values.size}")
}
