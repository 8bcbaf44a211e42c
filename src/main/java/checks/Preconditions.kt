package checks

/** Argument and state checks as the compiled code calls them; each failure throws with the given message. */
object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun checkArgument(condition: Boolean, message: String) = checkArgument(message, condition)

    /** A size or inset must not be negative; returns it. */
    @JvmStatic
    fun checkDimension(value: Int): Int {
        if (value < 0) throw IllegalArgumentException("Dimension must not be negative: $value")
        return value
    }

    @JvmStatic
    fun checkState(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }

    @JvmStatic
    fun checkState(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }
}
