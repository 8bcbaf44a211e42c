package checks

/** Fails with an IllegalStateException carrying [message]. */
fun invalidState(message: String): Nothing = throw IllegalStateException(message)

/** Fails with an IllegalArgumentException carrying [message]. */
fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)
