package app.ui.math

/**
 * Looks [value] up on the [from] axis and interpolates linearly into [to]; past the table's ends it
 * scales by the ratio of the nearest entries (zero maps to zero).
 */
fun interpolate(value: Float, from: FloatArray, to: FloatArray): Float {
    val absValue = Math.abs(value)
    val sign = Math.signum(value)
    val index = from.indexOfFirst { it >= absValue }
    val result = when {
        index == 0 -> if (from[0] == 0f) to[0] else absValue * (to[0] / from[0])
        index < 0 -> absValue * (to[to.size - 1] / from[from.size - 1])
        from[index] == absValue -> to[index]
        else -> {
            val t = (absValue - from[index - 1]) / (from[index] - from[index - 1])
            to[index - 1] + (to[index] - to[index - 1]) * t
        }
    }
    return sign * result
}
