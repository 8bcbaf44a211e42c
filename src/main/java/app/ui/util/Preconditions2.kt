package app.ui.util

/** The layout code's argument check: a failed check is reported as an IllegalArgumentException. */
object Preconditions2 {
    @JvmStatic
    fun reportInvalidArgument(message: String): Nothing = checks.invalidArgument(message)
}
