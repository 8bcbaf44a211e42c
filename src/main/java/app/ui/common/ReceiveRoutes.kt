package app.ui.common

/** The argument checks that ConnectionFactory calls on ReceiveRoutes. */
object ReceiveRoutes {
    /** Fails with a NullPointerException carrying [message] when [value] is null. */
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

    /** Fails with an IllegalArgumentException carrying [message] when [condition] is false. */
    @JvmStatic
    fun requireCondition(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }
}
