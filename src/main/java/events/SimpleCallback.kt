package events

/** A click handler that does nothing: a placeholder row (a list's loading row) takes it. [kind] names the row. */
class SimpleCallback(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
